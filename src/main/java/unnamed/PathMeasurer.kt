/*
 * Internal interface that takes a nullable Path2 with a forceClosed flag, reports a Float length,
 * and fills a destination Path2 between two distances, returning a Boolean.
 */
package unnamed

internal interface PathMeasurer {
    fun setPath(path: Path2?, forceClosed: Boolean)
    fun getSegment(startDistance: Float, stopDistance: Float, destination: Path2, startWithMoveTo: Boolean): Boolean
    fun getLength(): Float
}

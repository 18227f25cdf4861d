/*
 * Indexed type exposing an integer index and a long timestamp.
 */
package unnamed

interface PositionedSource : Indexed {

    val index: Int

    val timestamp: Long

}

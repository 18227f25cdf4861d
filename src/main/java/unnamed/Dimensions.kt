/*
 * A read-only float width and height.
 */
package unnamed

internal interface Dimensions {
    val width: Float
    val height: Float
}

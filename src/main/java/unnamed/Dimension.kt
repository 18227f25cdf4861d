/*
 * Names the two axes, width and height, that a size is measured along.
 */
package unnamed

enum class Dimension {
    Width, Height
}

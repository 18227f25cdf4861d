/*
 * Two-valued axis choice: Vertical or Horizontal.
 */
package unnamed

enum class Orientation {
    Vertical, Horizontal
}

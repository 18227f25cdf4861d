/*
 * Enum with three constants, whose ordinals follow SYNCHRONIZED, PUBLICATION, NONE order.
 */
package unnamed

enum class Mode {
    SYNCHRONIZED, PUBLICATION, NONE
}

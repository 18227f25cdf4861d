/*
 * Converts an integer into a ColorValue by delegating to ColorFactory.create.
 */
package unnamed

fun toColor(value: Int): ColorValue {
    return ColorFactory.create(value)
}

/*
 * The create function always returns null and never builds a value.
 */
package unnamed

fun create(): a4? {
    return null
}

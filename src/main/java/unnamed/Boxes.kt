/*
 * Returns the given value unchanged, typed as Any?, for any type T.
 */
package unnamed

internal fun <T> box(value: T): Any? {
    return value
}

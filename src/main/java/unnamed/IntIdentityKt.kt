/*
 * Inline value class that wraps one Int and has an empty companion object.
 */
package unnamed

@JvmInline
value class IntIdentity(val value: Int) {
    companion object
}

/*
 * Single-method consumer that accepts one value of type T.
 */
package unnamed

interface ValueConsumer<T> {
    fun accept(value: T)
}

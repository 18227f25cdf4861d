/*
 * Zero-argument function returning T that also reports availability through isAvailable.
 */
package unnamed

interface ConditionalSupplier<T> : Function0<T> {
    fun isAvailable(): Boolean
}

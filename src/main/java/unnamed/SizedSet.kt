/*
 * Abstract set whose size is recomputed by computeSize on every read, not stored.
 */
package unnamed

internal abstract class SizedSet<E> : java.util.AbstractSet<E>(), MutableSet<E> {
    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
}

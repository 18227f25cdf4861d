/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released one, or null when the pool is empty.
 */
package unnamed

import androidx.core.util.Pools

open class SimpleObjectPool<T : Any>(maxPoolSize: Int) : Pools.Pool<T> {
    private val elements: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxPoolSize)
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance that is already held throws; when the pool is full, release
        // returns false and keeps nothing.
        check(!contains(instance)) { "Already in the pool!" }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): T? {
        return if (size > 0) {
            val lastIndex = size - 1
            val element = elements[lastIndex] as T

            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            elements[lastIndex] = null
            size--
            element
        } else {
            null
        }
    }

    operator fun contains(instance: T): Boolean {
        return (0 until size).any { index ->
            elements[index] === instance
        }
    }
}

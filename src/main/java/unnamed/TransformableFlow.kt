/*
 * Applies a suspending transform to a held value and returns the resulting T.
 */
package unnamed

interface TransformableFlow<T> {
    suspend fun update(transform: suspend (T) -> T): T
}

/*
 * Presents a SetLike as a read-only Kotlin Set through SetLikeAdapter.
 */
package unnamed

internal fun <T> SetLike<T>.asSet(): Set<T> = SetLikeAdapter(this)

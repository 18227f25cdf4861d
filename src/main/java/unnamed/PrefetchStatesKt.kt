/*
 * Returns a PrefetchState as PrefetchStateInterface, with nestedPrefetchItemCount defaulting to 2.
 */
package unnamed

fun createPrefetchState(nestedPrefetchItemCount: Int = 2): PrefetchStateInterface = PrefetchState(nestedPrefetchItemCount = nestedPrefetchItemCount)

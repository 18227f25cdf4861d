/*
 * Factory that builds a PrefetchStrategyImpl with a nested prefetch item count, defaulting to two.
 */
package unnamed

internal fun createPrefetcher(nestedPrefetchItemCount: Int = 2): PrefetchStrategy {
    return PrefetchStrategyImpl(nestedPrefetchItemCount)
}

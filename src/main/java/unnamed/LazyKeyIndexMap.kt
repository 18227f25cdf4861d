/*
 * Builds a two-way lookup between item keys and item indices for a window of indices, clamped to
 * the item count. The init block visits only the intervals that overlap that window. KeyPopulator
 * writes each key into the key-to-index map and into the keys array, offset by startIndex. a
 * returns -1 for an unknown key, and getKey returns null outside the window.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.c

internal class LazyKeyIndexMap(nearestRange: IndexRange, intervalContent: LazyIntervalContent<*>) : c {

    private val keys: Array<Any?>
    private val startIndex: Int
    private val keyToIndex: ObjectIndexMap<Any>

    init {
        val items = intervalContent.intervals
        val start = nearestRange.first
        check(start >= 0) { "negative nearestRange.first" }
        // For example, a range of 5..20 over 12 items becomes 5..11, which needs seven slots. A
        // range that starts past the end gives empty structures.
        val endInclusive =
            minOf(nearestRange.last, items.size - 1) // we should not query items out of the list size
        if (endInclusive < start) {
            keyToIndex = emptyObjectIndexMap()
            keys = emptyArray()
            startIndex = 0
        } else {
            val size = endInclusive - start + 1
            keys = arrayOfNulls(size)
            startIndex = start
            val map = MutableObjectIndexMap<Any>(size)
            // Only the items inside the nearest range are visited.
            items.forEach(
                startIndex,
                endInclusive,
                KeyPopulator(
                    start,
                    endInclusive,
                    map,
                    this
                )
            )
            keyToIndex = map
        }
    }

    override fun a(key: Any): Int = keyToIndex.findKeyIndex(key).let { if (it >= 0) keyToIndex.values[it] else -1 }

    override fun getKey(index: Int): Any? = keys.getOrNull(index - startIndex)

    private class KeyPopulator(
        val first: Int,
        val last: Int,
        val keyToIndex: MutableObjectIndexMap<Any>,
        val owner: LazyKeyIndexMap,
    ) : Function1<IntervalList.Interval<out LazyIntervalContent.Interval>, Unit> {
        override fun invoke(it: IntervalList.Interval<out LazyIntervalContent.Interval>) {
            val map = it.value.key
            // Clamps the interval to the window, so an interval covering 8..15 with a window of
            // 5..11 visits 8..11. The key factory receives the local index i - startIndex.
            val start = maxOf(first, it.startIndex)
            val end = minOf(last, it.startIndex + it.size - 1)
            for (i in start..end) {
                // the default key is used when the item has no key factory or it gives no key
                val key = map?.invoke(i - it.startIndex)
                    ?: androidx.compose.foundation.lazy.layout.g.a(i)
                keyToIndex[key] = i
                owner.keys[i - owner.startIndex] = key
            }
        }
    }
}

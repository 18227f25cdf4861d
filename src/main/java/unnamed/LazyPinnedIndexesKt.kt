/*
 * Lists the item indexes a lazy layout keeps beyond the visible ones: pinned items outside the
 * beyond-bounds range come first, then that range clamped to the item count.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import kotlin.math.min

fun LazyLayoutItemProvider.collectPinnedIndices(pinnedItemList: LazyLayoutPinnedItemList, beyondBoundsInfo: LazyLayoutBeyondBoundsInfo): List<Int> {
    if (!beyondBoundsInfo.hasIntervals() && pinnedItemList.isEmpty()) {
        return emptyList()
    }
    val indexes = mutableListOf<Int>()
    // Example: start 5, end 20 and itemCount 10 give 5..9; a pinned item found at 2 is added, one
    // at 7 comes with the range, and one at 12 is dropped, so the result is [2, 5, 6, 7, 8, 9].
    val beyondBoundsRange = if (beyondBoundsInfo.hasIntervals()) {
        IntRange(
            start = beyondBoundsInfo.start,
            endInclusive = min(beyondBoundsInfo.end, itemCount - 1)
        )
    } else {
        IntRange.EMPTY
    }
    repeat(pinnedItemList.size) { index ->
        val item = pinnedItemList.get(index)
        val itemIndex = LazyLayoutItemKeys.findIndexByKey(
            this,
            item.key,
            item.index
        )
        // pinned items inside the beyond-bounds range are added together with the range below
        if ((itemIndex > beyondBoundsRange.last || beyondBoundsRange.first > itemIndex) &&
            itemIndex in 0 until itemCount
        ) {
            indexes.add(itemIndex)
        }
    }
    beyondBoundsRange.iterator().forEach { index ->
        indexes.add(index)
    }
    return indexes
}

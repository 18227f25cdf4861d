package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Maps item indices to lanes in a growable buffer that starts at firstIndex.
 */
class StaggeredLaneAssignments {
    /** The first item index covered by the lane assignments */
    val firstIndex: Int
        get() = firstItemIndex

    /** The index after the last item covered by the lane assignments */
    val endIndex: Int
        get() = firstItemIndex + lanes.size

    private var firstItemIndex: Int = 0
    private var lanes: IntArray = IntArray(16)

    /** Span entries; those outside the assignment range are dropped in [shiftTo]. */
    val spanRanges: ArrayDeque<SpanRange> = ArrayDeque()

    /** Returns true if an item at a specified index can be assigned to the specified lane */
    fun isLaneAvailable(itemIndex: Int, targetLane: Int): Boolean {
        val itemLane = getLane(itemIndex)
        // An item is available when it has this lane, is unassigned (-1), or is marked -2.
        return itemLane == targetLane || itemLane == -1 || itemLane == -2
    }

    /** Returns the lane an item at a specified index is assigned to */
    fun getLane(itemIndex: Int): Int {
        // Stored lanes are offset by one so that 0 marks an unassigned item
        return if (itemIndex < firstIndex || itemIndex >= endIndex) {
            -1 // No assignments
        } else {
            // A stored 0 becomes -1, so unassigned slots read like items outside the range.
            lanes[itemIndex - firstItemIndex] - 1
        }
    }

    /** Returns the first item index after a specified index that can be assigned to the specified lane */
    fun findNextLane(itemIndex: Int, targetLane: Int): Int {
        val end = endIndex
        for (i in (itemIndex + 1) until end) if (isLaneAvailable(i, targetLane)) return i
        // Returns endIndex when no later item in range fits.
        return end
    }

    /** Returns the first item index prior to a specified index that can be assigned to the specified lane */
    fun findPreviousLane(itemIndex: Int, targetLane: Int): Int {
        // Indices before firstIndex read as -1 and so count as available.
        for (i in (itemIndex - 1) downTo 0) if (isLaneAvailable(i, targetLane)) return i
        return -1
    }

    /** Ensure that there is space in the storage for [index] items */
    fun ensureCapacity(index: Int, includeMoveIndices: Int = 0) {
        require(index <= MaxItemIndex) {
            "Requested item capacity $index is larger than max supported: $MaxItemIndex!"
        }
        // No copy happens here, so includeMoveIndices only applies when the buffer grows.
        if (lanes.size >= index) return

        var currentSize = lanes.size
        do {
            // Doubles until large enough; example: 16 slots for index 40 become 64.
            currentSize *= 2
        } while (currentSize < index)

        val newLanes = IntArray(currentSize)
        // Old values start at includeMoveIndices, leaving zeroed leading slots for new items.
        lanes = lanes.copyInto(newLanes, destinationOffset = includeMoveIndices)
    }

    /** Shift the range of items that have assignments to include the specified [index] */
    fun shiftTo(index: Int) {
        val previousFirstIndex = firstItemIndex
        val shiftAmount = index - previousFirstIndex
        if (shiftAmount in 0 until MaxItemIndex) {
            // The index lies ahead of the current start, so growing the buffer is enough
            ensureCapacity(shiftAmount + 1)
        } else {
            // Move the start so that the index lands in the middle of the buffer
            firstItemIndex = max(index - lanes.size / 2, 0)
            val start = firstItemIndex - previousFirstIndex

            if (start >= 0) {
                // The start moved forward: kept values move to the front of the buffer
                if (start < lanes.size) {
                    lanes.copyInto(lanes, destinationOffset = 0, startIndex = start, endIndex = lanes.size)
                }
                // Clear any previous values after the moved range
                lanes.fill(0, fromIndex = max(0, lanes.size - start), toIndex = lanes.size)
            } else {
                // The start moved backward: kept values move towards the end of the buffer
                val delta = -start
                val newSize = lanes.size + delta
                if (newSize < MaxItemIndex) {
                    // Grow the buffer, copying the existing values behind the new leading slots
                    ensureCapacity(newSize + 1, includeMoveIndices = delta)
                } else {
                    // When delta is not below the buffer size, no old value stays in range and the
                    // whole buffer is cleared.
                    if (delta < lanes.size) {
                        lanes.copyInto(lanes, destinationOffset = delta, startIndex = 0, endIndex = lanes.size - delta)
                    }
                    // Clear any previous values at the start of the array
                    lanes.fill(0, fromIndex = 0, toIndex = min(lanes.size, delta))
                }
            }
        }
        // Drop any previous spans that are outside the current range
        while (spanRanges.isNotEmpty() && spanRanges.first().lane < firstIndex) {
            spanRanges.removeFirst()
        }
        while (spanRanges.isNotEmpty() && spanRanges.last().lane > endIndex) {
            spanRanges.removeLast()
        }
    }

    class SpanRange {
        var lane: Int = 0
    }

    companion object {
        /** The largest item capacity supported by the lane buffer. */
        const val MaxItemIndex = 131072
    }
}

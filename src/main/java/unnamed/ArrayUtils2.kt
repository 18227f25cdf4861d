package unnamed

// Binary search over [fromIndex, toIndex); a miss returns -(insertion point + 1)
fun IntArray.binarySearch(key: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        // Using ushr keeps the midpoint non-negative even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = this[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid // key found
        }
    }
    return -(low + 1) // key not found.
}

/**
 * Finds the segment index for [pos]; a miss maps to its insertion point.
 */
fun OffsetMap.offsetToSegment(pos: Int): Int {
    // Searching pos + 1 treats offsets as exclusive segment ends: with offsets [3, 7], pos 0..2
    // maps to 0 and pos 3..6 maps to 1.
    val result = offsets.binarySearch(pos + 1, 0, segments.size)
    // inv() turns -(insertion point + 1) back into the insertion point.
    return if (result < 0) result.inv() else result
}

package unnamed

/**
 * Array manipulation utilities.
 */
object ArrayUtils {
    
    /** An empty int array instance. */
    val EMPTY_INT_ARRAY = IntArray(0)
    
    /** An empty long array instance. */
    val EMPTY_LONG_ARRAY = LongArray(0)
    
    /** An empty object array instance. */
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
    
    /**
     * Performs a binary search on the first [size] items of the supplied [array] of `int`s
     * to find the supplied [value]. The supplied [array] must be sorted before calling this method.
     *
     * @param array the array of `int` values that should be searched.
     * @param size the prefix of the [array] to search
     * @param value the value to find
     * @return the non-negative index of the element that was found, or, if the value does not exist in the array,
     * the negative of the index that the element should be placed (via insertion) to maintain a sorted array
     * (minus one), which will always be strictly negative.
     */
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        // size, not array.size, bounds the search. Size 0 returns -1, the inverse of 0.
        var low = 0
        var high = size - 1
        
        while (low <= high) {
            // ushr keeps the midpoint right even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            
            when {
                // With duplicate values, any matching index may be returned. Searching 5 in [1, 3,
                // 7] ends with low 2 and returns -3.
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid // value found
            }
        }
        
        // value not found
        return low.inv()
    }
    
    /**
     * Performs a binary search on the first [size] items of the supplied [array] of `long`s
     * to find the supplied [value]. The supplied [array] must be sorted before calling this method.
     *
     * @param array the array of `long` values that should be searched.
     * @param size the prefix of the [array] to search
     * @param value the value to find
     * @return the non-negative index of the element that was found, or, if the value does not exist in the array,
     * the negative of the index that the element should be placed (via insertion) to maintain a sorted array
     * (minus one), which will always be strictly negative.
     */
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            
            when {
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid // value found
            }
        }
        
        // value not found
        return low.inv()
    }
    
    /**
     * Returns whether [a] and [b] are equal.
     *
     * @param a the first object
     * @param b the second object
     * @return true if the objects are equal, false otherwise
     */
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }
    
    /**
     * Rounds [need] up to the smallest value of the form 2^i - 12 (4 <= i < 32) that is not less than it.
     *
     * @param need the minimum required size
     * @return the rounded size, or [need] itself if no such value exists
     */
    fun roundUpIntCapacity(need: Int): Int {
        // Example: need 100 gives 116 (128 - 12), and need 4 or less gives 4. At i = 31 the
        // wrapped result is 2147483636. Only larger needs come back unchanged.
        val ceiling = 12
        for (i in 4..31) {
            if (need <= (1 shl i) - ceiling) {
                return (1 shl i) - ceiling
            }
        }
        return need
    }
    
    /**
     * Rounds an int element count up by rounding its size in bytes with [roundUpIntCapacity].
     *
     * @param need the minimum required length
     * @return the rounded length
     */
    fun roundUpIntArraySize(need: Int): Int {
        // Example: need 10 gives 40 bytes, rounded to 52, so 13 ints. need * 4 overflows above
        // Int.MAX_VALUE / 4.
        return roundUpIntCapacity(need * 4) / 4
    }
    
    /**
     * Rounds a long element count up by rounding its size in bytes with [roundUpIntCapacity].
     *
     * @param need the minimum required length
     * @return the rounded length
     */
    fun roundUpLongArraySize(need: Int): Int {
        // Example: need 10 gives 80 bytes, rounded to 116, so 14 longs, since the division
        // truncates.
        return roundUpIntCapacity(need * 8) / 8
    }
}

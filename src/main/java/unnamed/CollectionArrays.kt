/*
 * Copies a collection into an array and still works when the iterator yields more or fewer
 * elements than size reported. toArray returns a new Object array, or the shared EMPTY for no
 * elements. toArrayInto fills the caller's array when it is big enough and writes a null after the
 * last element; otherwise it allocates an array of the same component type. Both grow the array by
 * about half when the iterator runs past the current capacity.
 */
package unnamed

object CollectionArrays {
    @JvmField
    val EMPTY: Array<Any?> = emptyArray()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY

        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about 1.5x: with i = 4, (4*3+1) ushr 1 = 6. If i*3+1 overflows, the
                // result can be no larger than i, and the capacity is then capped at Int.MAX_VALUE
                // - 2.
                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            } else if (!iterator.hasNext()) {
                // The iterator ended before size elements, so the array is trimmed to the i
                // elements actually read.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun toArrayInto(collection: Collection<*>, target: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // A null at index 0 marks that the filled part of target is empty.
            if (target.isNotEmpty()) target[0] = null
            return target
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (target.isNotEmpty()) target[0] = null
            return target
        }

        // A larger array is created by reflection with target's component type, so the result has
        // the same runtime array type as target.
        var result = if (size <= target.size) target else java.lang.reflect.Array.newInstance(target.javaClass.componentType!!, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            } else if (!iterator.hasNext()) {
                if (result !== target) return result.copyOf(i)
                // Here i is below target.size, so the null after the last element always fits.
                target[i] = null
                return target
            }
        }
    }
}

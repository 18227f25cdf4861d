/*
 * Maps long keys to values by open addressing: control holds one byte per slot, packed eight to a
 * long, and keys and values are parallel arrays indexed by the same slot. Lookups split the key's
 * hash into a 7-bit tag and a start index, then probe eight slots at a time. They compare all
 * eight tags at once with word-wide bit tricks and confirm each candidate against keys, stopping
 * at a group that holds an empty slot. equals, hashCode and toString instead walk control group by
 * group over every full slot. No method here writes the fields; all of them read size, mask,
 * control, keys and values as they stand.
 */
package unnamed

abstract class LongHashMap<V> {

    var size = 0
    /**
     * Slot i sits in bits (i and 7) shl 3 of long i shr 3. A byte below 0x80 marks a full slot
     * whose low 7 bits are the key's tag.
     */
    @JvmField
    var control: LongArray = EmptyGroup
    @JvmField
    var values: Array<Any?> = emptyArray()
    @JvmField
    var keys: LongArray = wCreateEmptyKeys()
    /**
     * Every start index and step result is and-ed with this, so probes stay inside the slot range.
     */
    var mask = 0

    val isEmpty: Boolean get() = size == 0

    operator fun contains(key: Long): Boolean {
        // The multiply and the xor with the value shifted left by 16 spread the bits of
        // Long.hashCode before the tag and start index are split off.
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        // 7-bit tag stored in the control byte of a full slot
        val h2 = mixed and 0x7F
        // The start index takes the bits above the 7 tag bits, so tag and position come from
        // different parts of the hash.
        var index1 = (mixed ushr 7) and mask
        var probeStep = 0
        while (true) {
            val control = this.control
            val groupIndex = index1 shr 3
            // shift is the bit offset of index1's byte, e.g. index1 10 gives groupIndex 1 and
            // shift 16. At shift 0, shl 64 acts as shl 0 on the JVM, so the sign mask becomes 0
            // and drops the second long.
            val shift = (index1 and 7) shl 3
            // Reads the 8 control bytes starting at index1, which may span two longs
            val controlWord = (control[groupIndex] ushr shift) or
                ((control[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Broadcasting h2 into all eight bytes and xor-ing turns each byte whose tag equals h2
            // into zero.
            val tags = (h2 * 0x0101010101010101L) xor controlWord
            // This sets the high bit of each zero byte. A borrow can also flag the byte above a
            // real match, and the key comparison rejects it.
            var matches = tags.inv() and (tags - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (matches != 0L) {
                // Trailing zero bits divided by 8 give the byte offset, e.g. bit 23 gives 2; this
                // offset is added to index1 and wrapped.
                val keyIndex = ((matches.countTrailingZeroBits() shr 3) + index1) and mask
                val foundKey = keys[keyIndex]
                if (foundKey == key) {
                    return keyIndex >= 0
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((controlWord and (controlWord.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                return false
            }
            // The step grows by 8 each round, so groups start at index1, +8, +24 and +48 before
            // wrapping.
            probeStep += 8
            index1 = (index1 + probeStep) and mask
        }
    }

    /**
     * Follows the same probe as contains. A stored null and a missing key both return null.
     */
    operator fun get(key: Long): V? {
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        // 7-bit tag stored in the control byte of a full slot
        val h2 = mixed and 0x7F
        var index1 = (mixed ushr 7) and mask
        var probeStep = 0
        while (true) {
            val control = this.control
            val groupIndex = index1 shr 3
            val shift = (index1 and 7) shl 3
            // Reads the 8 control bytes starting at index1, which may span two longs
            val controlWord = (control[groupIndex] ushr shift) or
                ((control[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val tags = (h2 * 0x0101010101010101L) xor controlWord
            var matches = tags.inv() and (tags - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (matches != 0L) {
                val keyIndex = ((matches.countTrailingZeroBits() shr 3) + index1) and mask
                val foundKey = keys[keyIndex]
                if (foundKey == key) {
                    @Suppress("UNCHECKED_CAST")
                    return if (keyIndex >= 0) values[keyIndex] as V else null
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((controlWord and (controlWord.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                return null
            }
            probeStep += 8
            index1 = (index1 + probeStep) and mask
        }
    }

    /**
     * Each entry is looked up by key in the other map, so slot order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashMap<*>) return false
        if (other.size != size) return false

        val keys = this.keys
        val values = this.values
        val control = this.control
        // Groups 0 through control.size - 2 are scanned, and the final long is not.
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var bitMask = control[groupIndex]
                // Skips groups without any full slot
                if (((bitMask.inv() shl 7) and bitMask and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    // This gives 8 slots before lastIndex and 7 at lastIndex, where the difference
                    // is 0 and its inverse is -1. With control.size 3, group 0 scans 8 slots and
                    // group 1 scans 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    var slotIndex = 0
                    while (slotIndex < slotCount) {
                        // A control byte below 0x80 marks a full slot
                        val firstByte = bitMask and 0xFFL
                        if (firstByte < 0x80L) {
                            val keyIndex = (groupIndex shl 3) + slotIndex
                            val key = keys[keyIndex]
                            val value = values[keyIndex]
                            // other[key] is also null for a missing key, so a null value needs the
                            // contains check.
                            if (value == null) {
                                if (other[key] != null || key !in other) {
                                    return false
                                }
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        bitMask = bitMask shr 8
                        slotIndex++
                    }
                    // Only the last group has fewer than 8 slots, so reaching here ends the scan.
                    if (slotCount != 8) return true
                }
                if (groupIndex == lastIndex) return true
                groupIndex++
            }
        }
        return true
    }

    /**
     * The hashes are summed, so the result does not depend on slot order, which matches equals.
     */
    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val control = this.control
        val lastIndex = control.size - 2
        var hash = 0
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var bitMask = control[groupIndex]
                // Skips groups without any full slot
                if (((bitMask.inv() shl 7) and bitMask and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    var slotIndex = 0
                    while (slotIndex < slotCount) {
                        if ((bitMask and 0xFFL) < 0x80L) {
                            val keyIndex = (groupIndex shl 3) + slotIndex
                            val key = keys[keyIndex]
                            val value = values[keyIndex]
                            hash += key.hashCode() xor (value?.hashCode() ?: 0)
                        }
                        bitMask = bitMask shr 8
                        slotIndex++
                    }
                    if (slotCount != 8) return hash
                }
                if (groupIndex == lastIndex) return hash
                groupIndex++
            }
        }
        return hash
    }

    override fun toString(): String = when {
        isEmpty -> "{}"
        else -> buildString {
            append('{')
            val keys = this@LongHashMap.keys
            val values = this@LongHashMap.values
            val control = this@LongHashMap.control
            val lastIndex = control.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                var index = 0
                groups@ while (true) {
                    var bitMask = control[groupIndex]
                    // Skips groups without any full slot
                    if (((bitMask.inv() shl 7) and bitMask and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        var slotIndex = 0
                        while (slotIndex < slotCount) {
                            if ((bitMask and 0xFFL) < 0x80L) {
                                val keyIndex = (groupIndex shl 3) + slotIndex
                                append(keys[keyIndex]).append('=').append(values[keyIndex].let {
                                    // A map stored as its own value prints as (this) rather than
                                    // recursing forever.
                                    if (it === this@LongHashMap) "(this)" else it
                                })
                                // index counts the entries written so far, so no separator follows
                                // the size-th one.
                                if (++index < size) append(',').append(' ')
                            }
                            bitMask = bitMask shr 8
                            slotIndex++
                        }
                        if (slotCount != 8) break@groups
                    }
                    if (groupIndex == lastIndex) break
                    groupIndex++
                }
            }
            append('}')
        }
    }
}

package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Linked segment that counts its cleaned slots in the low 16 bits of [cleanedAndPointers]
 * and the pointers that reference it in the bits above.
 *
 * @param S the type of the segment itself, for [LinkedNode].
 * @param segmentId the id of this segment.
 * @param prev the pointer to the previous segment.
 * @param pointers the initial number of segment pointers.
 */
abstract class RefCountedSegment<S : RefCountedSegment<S>>(
    @JvmField val segmentId: Long,
    prev: S?,
    pointers : Int
) : LinkedNode<S>(prev), Cancellable {

    /**
     * Example: 2 pointers and 3 cleaned slots give 0x20003. segmentSize must stay below 65536, or
     * cleaned counts carry into the pointer bits.
     */
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT

    /**
     * Returns the number of slots in the segment.
     *
     * @return the number of slots in the segment
     */
    abstract val segmentSize: Int

    /**
     * Invoked on slot cancellation.
     *
     * @param index the slot index that is being cancelled.
     */
    abstract fun onSlotCancelled(index: Int, cause: Throwable?, context: CancellationContext)

    /**
     * True when every slot is cleaned, no pointer references the segment and it is not the tail.
     */
    override val isReclaimable: Boolean
        get() = cleanedAndPointersUpdater.get(this) == segmentSize && !isTail()

    /**
     * Tries to increment the number of pointers to this segment.
     * The increment fails if the segment is already reclaimable.
     *
     * @return `true` on success or `false` on failure.
     */
    fun tryIncrementPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointersUpdater.get(this)
            // The word equals segmentSize only when all slots are cleaned and no pointers remain.
            // Refusing here keeps a reclaimable segment from being revived, except for the tail.
            if (cur == segmentSize && !isTail()) return false
            // If another thread changed the word since the read, the CAS fails and the loop
            // retries.
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + POINTERS_ONE)) return true
        }
    }

    /**
     * Decrements the number of pointers to this segment, returns `true` if this segment is reclaimable.
     */
    fun tryDecrementPointers(): Boolean {
        // True only when this decrement leaves zero pointers with every slot cleaned.
        val updatedCleanedAndPointers = cleanedAndPointersUpdater.addAndGet(this, -POINTERS_ONE)
        return updatedCleanedAndPointers == segmentSize && !isTail()
    }

    /**
     * Increments the cleaned slot count and removes the segment once it reaches [segmentSize].
     */
    fun incrementPointers() {
        // remove() runs only when the pointer bits are also zero, since any pointer makes the word
        // exceed segmentSize.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == segmentSize) {
            remove()
        }
    }

    companion object {
        private const val POINTERS_SHIFT = 16
        private const val POINTERS_ONE = 1 shl POINTERS_SHIFT

        /**
         * The field is looked up by the name string at runtime and must stay a volatile Int.
         */
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<RefCountedSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(RefCountedSegment::class.java, "cleanedAndPointers")
    }
}

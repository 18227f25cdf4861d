/*
 * Holds one pointer's change between two input events: current and previous times, packed
 * positions and pressed states, plus pressure, type, scroll delta and optional historical samples.
 * Copies made by copyAt or copyWithPressure share one ConsumedData object, so consuming any copy
 * marks all of them consumed. historicalChanges and originalPosition are set only by the secondary
 * constructor, which the copies use to carry them over.
 */
package unnamed

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    initialIsConsumed: Boolean,
    val type: Int = PointerType.Default,
    val scrollDelta: Long = PackedOffset.Zero
) {
    /**
     * This stays null when the primary constructor is used, and historical then returns an empty
     * list.
     */
    private var historicalChanges: List<HistoricalChange>? = null

    /**
     * An offset that is carried over to every copy of this change.
     */
    var originalPosition: Long = PackedOffset.Zero
        /**
         * Only the secondary constructor assigns this, so it stays Zero otherwise.
         */
        private set

    /**
     * Consumption flags, shared with the copies of this change.
     */
    internal var consumedState = ConsumedData(initialIsConsumed, initialIsConsumed)

    /**
     * The primary constructor runs first and builds fresh consumption state from
     * initialIsConsumed. Only then are the two extra fields assigned.
     */
    constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        initialIsConsumed: Boolean,
        type: Int,
        historicalChanges: List<HistoricalChange>,
        scrollDelta: Long,
        originalPosition: Long
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        initialIsConsumed,
        type,
        scrollDelta
    ) {
        this.historicalChanges = historicalChanges
        this.originalPosition = originalPosition
    }

    /**
     * Never null, so callers can iterate it without a check.
     */
    val historical: List<HistoricalChange>
        get() = historicalChanges ?: emptyList()

    /**
     * True if this change has been marked as consumed.
     *
     * @see consume
     */
    val isConsumed: Boolean
        get() = consumedState.positionChangeConsumed || consumedState.downChangeConsumed

    /**
     * Marks the change as consumed.
     */
    fun consume() {
        // Both flags are set, so isConsumed becomes true here and on every copy that shares this
        // state.
        consumedState.downChangeConsumed = true
        consumedState.positionChangeConsumed = true
    }

    /**
     * Creates a copy of this [PointerInputChange] that keeps its pressure.
     */
    fun copyAt(
        id: Long = this.id,
        currentTime: Long = this.uptimeMillis,
        currentPosition: Long = this.position,
        currentDown: Boolean = this.pressed,
        previousTime: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousDown: Boolean = this.previousPressed,
        type: Int = this.type,
        historicalChanges: List<HistoricalChange>,
        scrollDelta: Long = this.scrollDelta
    ): PointerInputChange = copyWithPressure(
        id,
        currentTime,
        currentPosition,
        currentDown,
        pressure,
        previousTime,
        previousPosition,
        previousDown,
        type,
        historicalChanges,
        scrollDelta
    )

    /**
     * The new change is built with initialIsConsumed false. The also block then replaces that
     * fresh state with this change's own, so consumption is shared rather than reset.
     */
    fun copyWithPressure(
        id: Long,
        currentTime: Long,
        currentPosition: Long,
        currentDown: Boolean,
        currentPressure: Float,
        previousTime: Long,
        previousPosition: Long,
        previousDown: Boolean,
        type: Int,
        historicalChanges: List<HistoricalChange>,
        scrollDelta: Long
    ): PointerInputChange = PointerInputChange(
        id = id,
        uptimeMillis = currentTime,
        position = currentPosition,
        pressed = currentDown,
        pressure = currentPressure,
        previousUptimeMillis = previousTime,
        previousPosition = previousPosition,
        previousPressed = previousDown,
        initialIsConsumed = false,
        type = type,
        historicalChanges = historicalChanges,
        scrollDelta = scrollDelta,
        originalPosition = originalPosition
    ).also {
        // Without this line the copy would start unconsumed, and consuming it would not reach the
        // original.
        it.consumedState = consumedState
    }

    /**
     * Positions and scroll delta are packed Longs, so they go through PackedOffset.format to be
     * readable.
     */
    override fun toString(): String = "PointerInputChange(id=${PointerId.format(id)}, " +
        "uptimeMillis=$uptimeMillis, " +
        "position=${PackedOffset.format(position)}, " +
        "pressed=$pressed, " +
        "pressure=$pressure, " +
        "previousUptimeMillis=$previousUptimeMillis, " +
        "previousPosition=${PackedOffset.format(previousPosition)}, " +
        "previousPressed=$previousPressed, " +
        "isConsumed=$isConsumed, " +
        "type=${PointerType.format(type)}, " +
        "historical=$historical," +
        "scrollDelta=${PackedOffset.format(scrollDelta)})"
}

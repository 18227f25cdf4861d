package unnamed

import androidx.compose.ui.node.LayoutNode

internal class PointerEventProcessor(val root: LayoutNode) {
    val pointerInputFilter = PointerInputFilter(root.coordinates)
    val eventBuffer = PointerEventBuffer()
    val hitTestResults = HitTestResults()

    /**
     * Whether the [PointerEventProcessor] is currently processing an event.
     */
    var isProcessing: Boolean = false
        private set

    /**
     * Clears the tracked hit paths.
     */
    fun reset() {
        pointerInputFilter.clear()
    }

    /**
     * Buffers [pointerEvent], hit-tests its changes and dispatches them.
     *
     * Returns a packed result of whether the event was dispatched to any filter and whether
     * any moved change was consumed. A nested call while processing returns a result with
     * both set to false.
     */
    fun process(
        pointerEvent: PointerEvent,
        positionCalculator: PositionCalculator,
        isInBounds: Boolean
    ): Int {
        // A nested call, made while an event is being dispatched, returns without touching the
        // buffer or hit paths.
        if (isProcessing) {
            return ProcessResult.pack(
                dispatchedToAPointerInputFilter = false,
                anyMovementConsumed = false
            )
        }

        try {
            isProcessing = true

            val internalPointerEvent =
                eventBuffer.bufferEvent(pointerEvent, positionCalculator)

            // True only when no change is or was pressed. Every change is then hit-tested;
            // otherwise only changes that just went down are.
            val isMouseEvent = internalPointerEvent
                .changes
                .all { !it.pressed && !it.previousPressed }

            // For each change, add as a hit path to the pointer input filter.
            internalPointerEvent.changes.forEach { pointerInputChange ->
                if (isMouseEvent || (pointerInputChange.pressed && !pointerInputChange.previousPressed)) {

                    root.hitTest(
                        pointerInputChange.position,
                        hitTestResults,
                        pointerInputChange.type == PointerType.defaultType()
                    )

                    if (hitTestResults.isNotEmpty()) {
                        pointerInputFilter.addHitPath(
                            pointerInputChange.id,
                            hitTestResults,
                            pointerInputChange.isFromMouse
                        )
                        // hitTestResults is shared across changes and is cleared so the next
                        // change starts an empty path.
                        hitTestResults.clear()
                    }
                }
            }

            // Finish adding all the paths.
            pointerInputFilter.finish()

            val dispatchedToAPointerInputFilter =
                pointerInputFilter.dispatchChanges(
                    internalPointerEvent,
                    isInBounds
                )

            // A canceled event never reports consumed movement.
            val anyMovementConsumed = if (internalPointerEvent.isCanceled) {
                false
            } else {
                // A change counts only when its position changed and it is consumed.
                internalPointerEvent.changes.any { it.position != it.previousPosition && it.isConsumed }
            }

            return ProcessResult.pack(
                dispatchedToAPointerInputFilter = dispatchedToAPointerInputFilter,
                anyMovementConsumed = anyMovementConsumed
            )
        } finally {
            // Resetting in finally keeps a throwing dispatch from making every later call look
            // nested.
            isProcessing = false
        }
    }

    /**
     * Clears the event buffer and cleans up the hit paths.
     */
    fun release() {
        // Do not clean up resources while we are still processing
        if (!isProcessing) {
            // A release requested during processing is dropped, not deferred, so resources stay
            // until release runs again.
            eventBuffer.clear()
            pointerInputFilter.cleanUp()
        }
    }
}

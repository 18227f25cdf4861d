/*
 * Holds bounds for a layout as Compose snapshot state, so readers of placementBounds,
 * lookaheadBounds or isVisible are notified when they change. updateBounds rebuilds
 * placementBounds from currentState. onLookaheadChange records a new state and, when its position
 * or size differs, stores new bounds and notifies listeners.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class LayoutState {
    val measureScope: xp8?
        get() = null
    var value: Any? = null
    val isVisible by mutableStateOf(false)
    var placementBounds by mutableStateOf<BoundsRect?>(null)

    var lookaheadBounds by mutableStateOf<BoundsRect?>(null)

    var currentState: kp8? = null

    private val listeners = mutableStateListOf<kp8>()

    /**
     * Sets placementBounds to null and returns null when no state has been recorded.
     */
    fun updateBounds(): BoundsRect? {
        placementBounds = currentState?.let { state ->
            lp7.b(state.a(), state.h())
        }
        return placementBounds
    }

    fun onLookaheadChange(
        state: kp8,
        lookaheadSize: Long,
        topLeft: Long
    ) {
        val lookaheadStateChanged = state.e().b()
        if (lookaheadStateChanged) {
            currentState = state
            val prevBounds = placementBounds
            // A null prevBounds makes both comparisons unequal, so the first change always
            // rebuilds the bounds.
            if (prevBounds?.topLeft != topLeft || prevBounds?.size != lookaheadSize) {
                val layoutBounds = lp7.b(topLeft, lookaheadSize)
                placementBounds = layoutBounds

                listeners.forEach {
                    // lookaheadBounds must be non-null whenever a listener exists, otherwise the
                    // !! throws.
                    it.e().a(lookaheadBounds!!, layoutBounds)
                }
            }
        }
    }
}

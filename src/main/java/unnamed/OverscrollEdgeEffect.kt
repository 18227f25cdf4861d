/*
 * An EdgeEffect that releases itself once small pulls, summed through accumulatePull, pass one dp
 * in either direction. Every direct pull, release or absorb resets the running sum.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import kotlin.math.abs

internal class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {
    /**
     * Accumulated pull distance beyond which [accumulatePull] releases the effect.
     */
    private val releaseThreshold = context.resourceProvider.toPixels(1.dp)

    private var accumulatedPull = 0f

    fun accumulatePull(delta: Float) {
        accumulatedPull += delta

        // abs counts pulls in both directions, and opposite pulls cancel out. If 1 dp is 3 px,
        // deltas 2 and 2 sum to 4 and call onRelease, which also resets the sum.
        if (abs(accumulatedPull) > releaseThreshold) {
            onRelease()
        }
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        accumulatedPull = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onPull(deltaDistance: Float) {
        accumulatedPull = 0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        accumulatedPull = 0f
        super.onRelease()
    }

    override fun onAbsorb(velocity: Int) {
        accumulatedPull = 0f
        super.onAbsorb(velocity)
    }
}

/*
 * Pairs a Modifier with a scroll call and a suspending fling call, each given a callback that
 * returns its input's type.
 */
package unnamed

import androidx.compose.ui.Modifier

interface NestedScrollHandler {
    val modifier: Modifier

    fun scroll(
        delta: Long,
        source: Int,
        performScroll: (pre: PackedOffset) -> PackedOffset,
    ): Long

    suspend fun fling(
        velocity: Long,
        performFling: suspend (FlingVelocity) -> FlingVelocity,
    )

    val isEnabled: Boolean
}

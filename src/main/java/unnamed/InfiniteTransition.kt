package unnamed

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * A state container of animations that, once started, keep running until they are removed.
 */
@Stable
class InfiniteTransition internal constructor(val label: String) {
    /**
     * Every child added through addAnimation is visited on each frame.
     */
    private val animations: MutableVector<TransitionAnimation<*, *>> = mutableVectorOf()
    private val startRequestedState = mutableStateOf(false)
    internal fun addAnimation(animation: TransitionAnimation<*, *>) {
        animations.add(animation)
        // Because this is snapshot state, setting it recomposes run and starts the frame loop even
        // while isRunning is false.
        startRequested = true
    }

    private var startRequested: Boolean
        get() = startRequestedState.value
        set(value) {
            startRequestedState.value = value
        }
    private var playTimeNanos: Long = AnimationConstants.UnspecifiedTime
    /**
     * Starts true so that the first composition of run launches the loop.
     */
    private val runningState = mutableStateOf(true)
    internal var isRunning: Boolean
        get() = runningState.value
        set(value) {
            runningState.value = value
        }

    /**
     * Advances the playtime of the [InfiniteTransition], and in turn the animations associated
     * with the [InfiniteTransition].
     *
     * @param playTimeNanos The playtime to use to advance the animation.
     */
    private fun onFrame(playTimeNanos: Long) {
        // Update all the animation values to their new animationNanos based on `playTimeNanos`.
        var allFinished = true
        // Finished children are skipped, but a single unfinished child keeps the transition
        // running.
        animations.forEach {
            if (!it.isFinished) {
                it.onPlayTimeChanged(playTimeNanos)
            }
            // Only consider finished when all the animations values are known and finished.
            if (!it.isFinished) allFinished = false
        }

        // Once false, and with no start requested, run drops its LaunchedEffect, which cancels the
        // frame loop.
        isRunning = !allFinished
    }

    internal fun removeAnimation(animation: TransitionAnimation<*, *>) {
        animations.remove(animation)
    }

    @Suppress("ComposableNaming")
    @Composable
    internal fun run() {
        // Optional state that replaces the frame time used to compute the playtime.
        val playTimeOverride = remember { mutableStateOf<State<Long>?>(null) }

        // Both flags are snapshot reads, so a change to either starts or cancels the loop through
        // recomposition.
        if (isRunning || startRequested) {
            // Keyed on this transition, so the loop survives recompositions for as long as the
            // condition holds.
            LaunchedEffect(this) {
                var durationScale = 1f
                while (true) {
                    withInfiniteAnimationFrameNanos { frameTime ->
                        val playTime = playTimeOverride.value?.value ?: frameTime
                        if (
                            playTimeNanos == AnimationConstants.UnspecifiedTime ||
                            durationScale != coroutineContext.durationScale
                        ) {
                            // On the first frame or when the duration scale changes, restart all
                            // children animations from this frame.
                            playTimeNanos = frameTime
                            animations.forEach { it.requestStart() }
                            durationScale = coroutineContext.durationScale
                        }
                        if (durationScale == 0f) {
                            // Jump to end if duration scale is 0
                            animations.forEach { it.snapToEnd() }
                        } else {
                            // Elapsed time is divided by the scale: at scale 2, 100 ms of frames
                            // become 50 ms of animation time.
                            onFrame(
                                ((playTime - playTimeNanos) / durationScale)
                                    .toLong(),
                            )
                        }
                    }
                    // Suspends instead of requesting frames while scale is 0. When it turns
                    // positive, the stored scale differs and every child restarts on the next
                    // frame.
                    if (durationScale == 0f) {
                        // Wait for duration scale to be non-zero
                        snapshotFlow { coroutineContext.durationScale }
                            .first { it > 0f }
                    }
                }
            }
        }
    }

    /**
     * An animation that runs as part of an [InfiniteTransition].
     *
     * [T] the type of the animating value.
     * [V] the type of the animation vector that's associated with this animatable.
     */
    @Stable
    internal inner class TransitionAnimation<T, V : AnimationVector>(
        initialValue: T,
        targetValue: T,
        private val typeConverter: TwoWayConverter<T, V>,
        animationSpec: AnimationSpec<T>,
        val label: String,
    ) : State<T> {
        var initialValue: T = initialValue
            internal set

        var targetValue: T = targetValue
            internal set

        /**
         * The current value of the animation.
         */
        override var value: T
            get() = valueState.value
            /**
             * Writes go through snapshot state, so readers of value recompose.
             */
            internal set(value) {
                valueState.value = value
            }
        private val valueState: MutableState<T> = mutableStateOf(initialValue)

        private var animationSpec: AnimationSpec<T> = animationSpec

        private var animationState: TargetBasedAnimation<T, V> =
            TargetBasedAnimation(
                animationSpec = animationSpec,
                typeConverter = typeConverter,
                initialValue = initialValue,
                targetValue = targetValue,
            )

        private var startTimeNanos: Long = 0
        private var startPending = false

        /**
         * Whether the animation has finished playing.
         */
        var isFinished: Boolean = false
            private set

        /**
         * Any child receiving a frame clears the transition-wide start request.
         */
        internal fun onPlayTimeChanged(playTimeNanos: Long) {
            // Clear start request
            this@InfiniteTransition.startRequested = false
            // The start time is taken from the first frame after a start request, so child time
            // begins at 0. For example, a start at 1000 ns and a play time of 1500 ns give 500 ns.
            if (startPending) {
                startPending = false
                startTimeNanos = playTimeNanos
            }
            val animTimeNanos = playTimeNanos - startTimeNanos
            value = animationState.getValueFromNanos(animTimeNanos)
            isFinished = animationState.isFinishedFromNanos(animTimeNanos)
        }

        internal fun requestStart() {
            startPending = true
        }

        /**
         * Leaves a start pending so the next delivered frame becomes the child's new zero.
         */
        internal fun snapToEnd() {
            value = animationState.targetValue
            startPending = true
        }

        /**
         * Restart the animated value from the provided [initialValue] to the [targetValue] with
         * the given [animationSpec].
         *
         * The animation starts again on the next frame.
         */
        fun restart(
            initialValue: T,
            targetValue: T,
            animationSpec: AnimationSpec<T>,
        ) {
            // Clearing isFinished lets onFrame advance the child again. startRequested relaunches
            // the loop if it had stopped.
            this.initialValue = initialValue
            this.targetValue = targetValue
            this.animationSpec = animationSpec
            // Re-create animation
            animationState =
                TargetBasedAnimation(
                    animationSpec,
                    typeConverter,
                    initialValue,
                    targetValue,
                )
            // Request start
            this@InfiniteTransition.startRequested = true
            // Clear finished
            this.isFinished = false
            startPending = true
        }
    }
}

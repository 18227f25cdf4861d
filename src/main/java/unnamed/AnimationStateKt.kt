/*
 * Helpers that build new AnimationState objects from a value, a velocity, two frame timestamps and
 * a running flag. The float versions wrap a plain float velocity in a one-dimensional vector. The
 * generic versions use a TwoWayConverter to turn values into vectors. Each copy helper defaults
 * every argument to the matching field of the source state, so callers pass only what changes.
 */
package unnamed

/**
 * Both timestamps default to Long.MIN_VALUE, the same defaults the other three builders use, so
 * states made here and by createAnimationState start with matching timing fields.
 */
fun createFloatAnimationState(
    initialValue: Float,
    initialVelocity: Float = 0f,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
): AnimationState<Float, AnimationVector1D> = AnimationState(
    typeConverter = Float.VectorConverter,
    initialValue = initialValue,
    initialVelocityVector = AnimationVector(initialVelocity),
    lastFrameTimeNanos = lastFrameTimeNanos,
    finishedTimeNanos = finishedTimeNanos,
    isRunning = isRunning
)

@Suppress("UNCHECKED_CAST")
fun <T, V : AnimationVector> createAnimationState(
    typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: T,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
): AnimationState<T, V> = AnimationState(
    typeConverter = typeConverter,
    initialValue = initialValue,
    initialVelocityVector = typeConverter.convertToVector.invoke(initialVelocity),
    lastFrameTimeNanos = lastFrameTimeNanos,
    finishedTimeNanos = finishedTimeNanos,
    isRunning = isRunning
)

/**
 * The velocity default reads the float out of the source's vector and builds a new vector from it,
 * so overriding only value keeps the source's speed.
 */
fun copyFloatState(
    state: AnimationState<Float, AnimationVector1D>,
    value: Float = state.value,
    velocity: Float = state.velocityVector.value,
    lastFrameTimeNanos: Long = state.lastFrameTimeNanos,
    finishedTimeNanos: Long = state.finishedTimeNanos,
    isRunning: Boolean = state.isRunning
): AnimationState<Float, AnimationVector1D> = AnimationState(
    typeConverter = state.typeConverter,
    initialValue = value,
    initialVelocityVector = AnimationVector(velocity),
    lastFrameTimeNanos = lastFrameTimeNanos,
    finishedTimeNanos = finishedTimeNanos,
    isRunning = isRunning
)

@Suppress("UNCHECKED_CAST")
fun <T, V : AnimationVector> copyState(
    state: AnimationState<T, V>,
    value: T = state.value,
    velocityVector: V = state.velocityVector.copy(),
    lastFrameTimeNanos: Long = state.lastFrameTimeNanos,
    finishedTimeNanos: Long = state.finishedTimeNanos,
    isRunning: Boolean = state.isRunning
): AnimationState<T, V> = AnimationState(
    typeConverter = state.typeConverter,
    initialValue = value,
    initialVelocityVector = velocityVector,
    lastFrameTimeNanos = lastFrameTimeNanos,
    finishedTimeNanos = finishedTimeNanos,
    isRunning = isRunning
)

/**
 * The converted vector goes through reset() before it is returned, so callers get a V of the
 * converter's shape rather than one that holds value's components.
 */
fun <T, V : AnimationVector> toVector(
    typeConverter: TwoWayConverter<T, V>,
    value: T
): V = typeConverter.convertToVector.invoke(value).apply { reset() }

/*
 * Wraps an upstream flow as a channel-flow operator that adds no transformation of its own.
 * flowCollect sends each element straight from the upstream flow to the collector, and create
 * rebuilds this same wrapper with new settings.
 */
package unnamed

class CollectingChannelFlow<T> : ChannelFlowOperator<T, T> {

    constructor(
        flow: Flow<T>,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    ) : super(flow, context, capacity, onBufferOverflow)

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        return CollectingChannelFlow(
            flow,
            context,
            capacity,
            onBufferOverflow,
        )
    }

    /**
     * Returns the upstream flow itself, since this wrapper adds no operators beyond the channel
     * settings.
     */
    override fun dropChannelOperators(): Flow<T> {
        return flow
    }

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}

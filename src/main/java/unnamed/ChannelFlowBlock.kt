/*
 * Wraps a suspend producer block as a channel-backed flow: on collection the block runs against
 * the producer scope and sends its values into the channel.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
open class ChannelFlowBlock<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    /**
     * Rebuilding with a new context, capacity or overflow policy keeps the same block, so only the
     * channel settings change.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ChannelFlowBlock(
            block,
            context,
            capacity,
            onBufferOverflow
        )

    override fun toString(): String =
        "block[$block] -> ${super.toString()}"
}

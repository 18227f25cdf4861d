/*
 * Rethrows an abort exception unless its owner is the given consumer.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

fun rethrowIfNotOwner(e: AbortFlowException, owner: FlowConsumer<*>) {
    if (e.owner !== owner) throw e
}

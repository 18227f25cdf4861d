/*
 * collect wraps the collector in a SafeCollector built from the caller's coroutine context and
 * passes it to collectImpl. It calls releaseIntercepted in finally, so it runs even when
 * collectImpl throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<T> : Flow2<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectImpl(collector: FlowCollector<T>)
}

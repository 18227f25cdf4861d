package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters out null values before emitting them to the [downstream] collector.
 */
class NotNullCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
    /**
     * Nulls are dropped silently, so downstream can receive fewer values than upstream emitted.
     */
    override suspend fun emit(value: T?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}

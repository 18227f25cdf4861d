/*
 * Narrows Flow2 to a covariant interface whose suspending collect takes a FlowCollector2.
 */
package unnamed

interface CollectableFlow<out T> : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>)
}

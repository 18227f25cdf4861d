/*
 * Shared bus: post passes events to tryEmit, and collectors read them through events.
 */
package unnamed

object EventBus {
    private val _events = mutableCollectableFlow<BusEvent>(0, 1)

    val events: CollectableFlow<BusEvent> = _events.asCollectableFlow()

    fun post(event: BusEvent) {
        _events.tryEmit(event)
    }
}

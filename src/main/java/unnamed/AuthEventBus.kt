package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries session events to every AuthEventManager that collects them.
 */
object AuthEventBus {
    val events = MutableSharedFlow<AuthEvent>()
}

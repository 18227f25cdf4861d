package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Carries no data; adding it to a context twice keeps one copy, since it is its own key.
 */
object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    // The element is its own key.
    override val key: CoroutineContext.Key<*>
        get() = this
}

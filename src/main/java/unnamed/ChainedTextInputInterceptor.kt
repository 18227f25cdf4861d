package unnamed

import androidx.compose.ui.node.m
import java.util.concurrent.atomic.AtomicReference

/**
 * One link of a chain of text input interceptors: holds the current [InterceptorScope] in
 * observable state and refers to the [next] link of the chain.
 */
class ChainedTextInputInterceptor {

    @JvmField
    var next: ChainedTextInputInterceptor? = null

    /**
     * Must be assigned before any intercepted startInputMethod reads it, or the lateinit access
     * throws.
     */
    lateinit var interceptorState: ObservableState<InterceptorScope>

    private fun getInterceptorState(): InterceptorScope = interceptorState.value

    /**
     * Runs [session] with a text input session whose [TextInputSession.startInputMethod] calls
     * are handed to the current interceptor of this link, re-handed whenever it changes.
     */
    suspend fun textInputSession(
        owner: m,
        session: suspend TextInputSession.() -> Nothing
    ): Nothing {
        // Passing next routes the session through the following link of the chain.
        interceptTextInputSession(owner, next) {
            // A fresh reference per session keeps startInputMethod calls from different sessions
            // apart.
            val reference = newAtomicReference<Any?>()
            val interceptedSession =
                InterceptedTextInputSession(this, reference, this@ChainedTextInputInterceptor)
            interceptedSession.session()
        }
    }

    private class InterceptedTextInputSession(
        private val session: TextInputSession,
        val reference: AtomicReference<Any?>,
        val interceptor: ChainedTextInputInterceptor
    ) : TextInputSession by session {
        override suspend fun startInputMethod(request: TextInputRequest) =
            awaitReference(
                reference,
                { }
            ) {
                // Collecting the snapshot flow runs intercept again with the new scope each time
                // the observed state changes.
                flowOfSnapshots { interceptor.getInterceptorState() }.collect { scope ->
                    scope.intercept(request, session)
                }
                // Collect only returns if the flow completes, and the Nothing return type leaves
                // no value to produce.
                error("Interceptors flow should never terminate.")
            }
    }
}

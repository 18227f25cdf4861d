/*
 * Bridges an OutcomeReceiver callback to a coroutine Continuation, resuming it with the result or
 * the error.
 */
package unnamed

import kotlin.coroutines.Continuation
import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean

internal class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // Only the first false-to-true flip resumes the continuation. Any later onResult or
        // onError call is ignored, since a continuation must not be resumed twice.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onError(throwable: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(throwable))
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}

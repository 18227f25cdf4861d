/*
 * Ties a launched coroutine Job to an Android CancellationSignal in both directions. Cancelling
 * the signal cancels the job, and a job that ends with a failure or cancellation cancels the
 * signal.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.os.CancellationSignal

fun launchCancellable(
    coroutineScope: CoroutineScope,
    cancellationSignal: CancellationSignal,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launchWithCancel(cancellationSignal, block)

fun CoroutineScope.launchWithCancel(
    cancellationSignal: CancellationSignal,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val job = launch(block = block)

    // The signal is cancelled when the job completes with a cause.
    job.invokeOnCompletion { error -> if (error != null) cancellationSignal.cancel() }

    // Registered only after launch, so the listener always has a job to cancel.
    cancellationSignal.setOnCancelListener {
        job.cancelJob()
    }

    return job
}

fun Job.cancelJob() = cancel()

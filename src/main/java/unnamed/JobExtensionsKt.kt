package unnamed

import java.util.concurrent.CancellationException

fun JobHandle(
    parent: Job? = null,
): CompletableJob {
    return ParentAwareJob(
        parent,
    )
}

fun CoroutineContext.cancel(
    cancellationException: CancellationException? = null,
) {
    this[Job]
        ?.cancel(
            cause = cancellationException,
        )
}

fun Job.cancel(message: String, cause: Throwable? = null) {
    cancel(CancellationException(message, cause))
}

/**
 * Cancelling first means join waits only for the cancellation to finish, not for normal
 * completion.
 */
suspend fun Job.cancelAndJoin() {
    cancel()
    join()
}

fun Job.disposeOnCancellation(handle: DisposableHandle): DisposableHandle = invokeOnCompletion(DisposeOnCompletion(handle))

/**
 * Throws the cancellation exception of the job in this context, if there is one and it is no longer active.
 */
fun CoroutineContext.ensureActive() {
    this[Job]?.let {
        ensureActive(it)
    }
}

/**
 * Ensures that job is active.
 */
fun ensureActive(job: Job) {
    if (!job.isActive) throw job.getCancellationException()
}

fun CoroutineContext.requireJob(): Job =
    this[Job]
        ?: error("Current context doesn't contain Job in it: $this")


/**
 * A context with no Job counts as active.
 */
fun CoroutineContext.isActive() = this[Job]
    ?.isActive
    ?: true

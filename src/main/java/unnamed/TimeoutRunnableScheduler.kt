/*
 * Keeps one pending timeout Runnable per TaskToken in a lock-guarded map, hands it to the
 * RunnableScheduler on schedule and withdraws it on cancel.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Launches a token with code 3 unless it is cancelled before [timeoutMs] has passed.
 */
class TimeoutRunnableScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: TaskLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingRunnables = LinkedHashMap<TaskToken, Runnable>()

    fun cancel(token: TaskToken) {
        // Removal happens under the lock and the scheduler call outside it; a token with no
        // pending entry yields null, so nothing is cancelled.
        synchronized(lock) { pendingRunnables.remove(token) }?.let { scheduler.cancel(it) }
    }

    fun schedule(token: TaskToken) {
        val runnable = Runnable { runTimeout(token) }
        synchronized(lock) {
            // Scheduling the same token again replaces its entry, so cancel withdraws only the
            // newest runnable.
            pendingRunnables[token] = runnable
        }
        scheduler.schedule(timeoutMs, runnable)
    }

    private fun runTimeout(task: TaskToken) {
        launcher.launch(task, 3)
    }
}

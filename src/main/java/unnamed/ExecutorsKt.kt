/*
 * Reuses an executor's own dispatcher if it has one, otherwise wraps it.
 */
package unnamed

import java.util.concurrent.Executor

public fun Executor.asCoroutineDispatcher(): TaskDispatcher {
    return (this as? DispatchingExecutor)?.dispatcher ?: ExecutorBackedDispatcher(this)
}

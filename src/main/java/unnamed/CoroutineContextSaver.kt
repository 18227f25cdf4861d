/*
 * Records thread-context elements with their saved values and restores them in the reverse order
 * of saving.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineContextSaver(private val context: CoroutineContext, capacity: Int) {
    private var size = 0
    private val values = arrayOfNulls<Any>(capacity)
    private val updaters = arrayOfNulls<ThreadContextElement<Any?>>(capacity)

    /**
     * The arrays never grow, so saving more than capacity entries throws
     * ArrayIndexOutOfBoundsException.
     */
    fun save(updater: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        updaters[size] = updater as ThreadContextElement<Any?>
        size++
    }

    fun restore(context: CoroutineContext) {
        // Walks from the last save back to the first, so with saves A then B, B is restored before
        // A.
        for (i in size - 1 downTo 0) {
            updaters[i]!!.restoreThreadContext(context, values[i])
        }
    }
}

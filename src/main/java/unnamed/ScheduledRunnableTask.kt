/*
 * Wraps a Runnable as a scheduler task that keeps its submission time. run calls
 * taskContext.afterTask even when the block throws.
 */
package unnamed

internal class ScheduledRunnableTask(val block: Runnable, submissionTime: Long, taskContext: SchedulerTaskContext) : SchedulerTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[" + DebugStrings.classSimpleName(block) + '@' + DebugStrings.hexAddress(block) + ", " + submissionTime + ", " + taskContext + ']'
    }
}

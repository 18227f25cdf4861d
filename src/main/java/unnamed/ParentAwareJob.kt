/*
 * A job that registers with its optional parent, then records once whether any ancestor inherits
 * cancellation and reports that fixed flag. It always claims to handle exceptions, and
 * completeExceptionally wraps the throwable, null included, for makeCompleting.
 */
package unnamed

open class ParentAwareJob(parent: Job?) : BaseJob(true), JobHandle {
    @JvmField
    val inheritsCancel: Boolean

    init {
        initParentJob(parent)
        this.inheritsCancel = isCancelledByParent
    }

    override val handlesException: Boolean
        get() = true

    override fun inheritsCancellation(): Boolean {
        return this.inheritsCancel
    }

    override fun completeExceptionally(exception: Throwable?): Boolean {
        return makeCompleting(ExceptionalCompletion(exception))
    }

    // Walks up the parent chain looking for a job that inherits cancellation
    private val isCancelledByParent: Boolean
        get() {
            val handle = parentHandle()
            if (handle is ParentHandleNode) {
                var job: BaseJob? = handle.parentJob()
                // Stops at the first ancestor that inherits cancellation, or when a handle isn't a
                // ParentHandleNode.
                while (job != null) {
                    if (job.inheritsCancellation()) {
                        return true
                    }
                    val nextHandle = job.parentHandle()
                    job = if (nextHandle is ParentHandleNode) {
                        nextHandle.parentJob()
                    } else {
                        null
                    }
                }
            }
            return false
        }
}

package unnamed;

/**
 * Base of the app's tasks: run() does the blocking call on a worker thread and postResult hands
 * each Resource (first loading, then the outcome) to the callback through the ThreadPoster, on
 * the main thread.
 */
public abstract class ResourceTask implements Runnable {
    private final ThreadPoster threadPoster;
    @SuppressWarnings("rawtypes")
    private TaskCallback callback;
    private volatile boolean cancelled;

    public ResourceTask(ThreadPoster threadPoster) {
        this.threadPoster = threadPoster;
    }

    @SuppressWarnings("rawtypes")
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("rawtypes")
    public TaskCallback getCallback() {
        return callback;
    }

    public void postResult(Object result) {
        postResult(callback, result);
    }

    /** Hands the result to the given callback, such as the one a run started with. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void postResult(TaskCallback target, Object result) {
        if (target != null && !cancelled) {
            threadPoster.post(() -> target.onResult(result));
        }
    }

    public void publishResult(Object result) {
        postResult(result);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

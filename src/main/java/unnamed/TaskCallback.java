package unnamed;

/**
 * Receives the result of a task (a Resource with its status and data) on the main thread.
 */
public interface TaskCallback<T> {
    void onResult(T result);
}

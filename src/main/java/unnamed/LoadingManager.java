package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The app-wide loading state of the session check: while loading, callbacks handed to
 * runAfterLoading wait, and hide() runs them on the executor.
 */
public final class LoadingManager {

    private static LoadingManager instance;

    private final List<Runnable> pending = new ArrayList<>();
    private Executor executor;
    private boolean loading;
    private boolean running;

    private LoadingManager() {
    }

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public synchronized void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void show() {
        loading = true;
        running = true;
    }

    public void hide() {
        List<Runnable> ready;
        synchronized (this) {
            loading = false;
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : ready) {
            execute(runnable);
        }
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /** Runs now when nothing is loading, otherwise once hide() is called. */
    public void runAfterLoading(Runnable runnable) {
        synchronized (this) {
            if (loading) {
                pending.add(runnable);
                return;
            }
        }
        execute(runnable);
    }

    private void execute(Runnable runnable) {
        Executor current = executor;
        if (current != null) {
            current.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /** Ends the loading session and drops the waiting callbacks. */
    public synchronized void stop() {
        loading = false;
        running = false;
        pending.clear();
    }

    /** After a login: the waiting callbacks run, the session stays running. */
    public void restart() {
        hide();
    }

    /** Clears the loading state after a failed session check. */
    public synchronized void reset() {
        stop();
    }
}

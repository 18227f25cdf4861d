package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * App-wide loading state, and the gate that tasks pass once their session check is done: work
 * handed to runAfterLoading runs on the executor last set, and is held while the manager is
 * stopped (a logout in progress) until it is restarted.
 */
public final class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    private ExecutorService executor;
    private boolean loading;
    private boolean stopped;
    private final List<Runnable> held = new ArrayList<>();

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public synchronized void show() {
        loading = true;
    }

    public synchronized void hide() {
        loading = false;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public synchronized void runAfterLoading(Runnable work) {
        if (stopped) {
            held.add(work);
        } else if (executor != null) {
            executor.execute(work);
        } else {
            work.run();
        }
    }

    public synchronized boolean isRunning() {
        return executor != null && !stopped;
    }

    public synchronized void stop() {
        stopped = true;
    }

    public synchronized void restart() {
        stopped = false;
        List<Runnable> work = new ArrayList<>(held);
        held.clear();
        for (Runnable runnable : work) {
            runAfterLoading(runnable);
        }
    }

    public synchronized void reset() {
        loading = false;
        stopped = false;
        held.clear();
    }
}

/*
 * Provides one process-wide scheduled executor with a single core thread. It is created lazily,
 * through the holder class, on the first getInstance call.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Singleton scheduler with only one thread and discards any excess tasks.
 */
public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {
    public static final class Holder {
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();

        public static SingleThreadScheduler getInstance() {
            return INSTANCE;
        }
    }

    public SingleThreadScheduler() {
        // DiscardPolicy silently drops tasks the executor rejects, such as those submitted after
        // shutdown, instead of throwing RejectedExecutionException.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public static SingleThreadScheduler getInstance() {
        return Holder.getInstance();
    }
}

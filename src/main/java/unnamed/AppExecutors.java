/*
 * Supplies the task executor used by architecture components. Disk work runs on a fixed pool of
 * four threads, built once in the constructor and shared by every executeOnDiskIO call.
 * Main-thread work goes through a Handler on the main looper, which is created on the first
 * postToMainThread call. Double-checked locking on lock makes sure only one Handler is ever built.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AppExecutors extends TaskExecutor {

    public static class HandlerFactory {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }

    public final Object lock;
    public final ExecutorService diskExecutor;
    @Nullable
    public volatile Handler mainHandler;

    public AppExecutors() {
        this.lock = new Object();
        // Threads are named from a counter that starts at 0, so the first two threads are
        // arch_disk_io_0 and arch_disk_io_1.
        this.diskExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public final AtomicInteger threadCounter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName("arch_disk_io_" + this.threadCounter.getAndIncrement());
                return thread;
            }
        });
    }

    public static Handler createMainHandler(Looper looper) {
        return AppExecutors.HandlerFactory.createAsync(looper);
    }

    @Override
    public void executeOnDiskIO(Runnable command) {
        this.diskExecutor.execute(command);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The outer check skips locking once the handler exists. The inner check stops two callers
        // racing on the first post from each creating a handler.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createMainHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
}

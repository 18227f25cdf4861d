/*
 * Static helpers run work on the main thread, on a given Handler, after a delay or on a bounded
 * background pool. Bad input and rejected posts are reported through logError and a false return
 * instead of an exception. logError rethrows only when throwOnError is set. SafeRunnable catches,
 * times and signals each run; WeakSafeRunnable holds its target weakly; DelayedRunnable keeps one
 * such wrapper scheduled and cancels the previous one before each schedule.
 */
package com.melvalor.android.internal.util;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.MelvalorLogger;
import androidx.annotation.Nullable;

public class SafetyUtil {
    public static final Looper mainLooper = Looper.getMainLooper();
    public static final Handler mainHandler = new Handler(mainLooper);

    /**
     * Volatile so a change made on any thread reaches every logError call; when true, each
     * logError call throws.
     */
    public static volatile boolean throwOnError = false;

    // Names background threads "EVG #1", "EVG #2", ...
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "EVG #" + threadCounter.getAndIncrement());
        }
    };

    public static final Executor backgroundExecutor;

    static {
        final int MIN_BACKGROUND_BASE_THREADS = 3;
        // Core size is max(3, processors) + 1 and the maximum is twice that plus one, so 8
        // processors give 9 and 19. Threads beyond the core appear only once the 128-slot queue is
        // full, idle extras end after one second, and a task arriving with 19 busy threads and a
        // full queue is rejected.
        int threadCount = Math.max(MIN_BACKGROUND_BASE_THREADS, Runtime.getRuntime().availableProcessors()) + 1;
        backgroundExecutor = new ThreadPoolExecutor(
                threadCount,
                threadCount * 2 + 1,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                threadFactory);
    }

    public static void logError(int failureId, String error, @Nullable Throwable ex, boolean alwaysShowStackTrace) {
        // The cause's stack trace goes to the logger only with alwaysShowStackTrace, but this
        // Error is always what gets thrown.
        Error exceptionToLog = new Error(error, ex);
        MelvalorLogger.log(failureId, "SafetyUtil", (alwaysShowStackTrace ? exceptionToLog : null), error);
        if (throwOnError) {
            // Being an Error, it escapes catch (Exception) blocks such as the one in
            // SafeRunnable.run.
            throw exceptionToLog;
        }
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != mainLooper) {
            logError(0, "Called on non-main thread", null, false);
        }
    }

    public static void closeQuietly(Closeable closeable, boolean logError) {
        if (closeable == null) {
            return;
        }

        // Only IOException is absorbed; runtime exceptions from close still propagate.
        try {
            closeable.close();
        } catch (IOException e) {
            if (logError) {
                MelvalorLogger.log(2000, "SafetyUtil", e, "Error closing");
            }
        }
    }

    public static boolean runAfterDelay(long delayMs, Handler handler, WeakSafeRunnable wsr) {
        if (handler == null) {
            logError(1000, "RunAfterDelay exception", new NullPointerException("null handler"), true);
            return false;
        }
        if (wsr == null) {
            logError(2000, "RunAfterDelay exception", new NullPointerException("null weakSafeRunnable"), true);
            return false;
        }
        // postDelayed returns false when the handler's looper is quitting, so the task would never
        // run.
        if (!handler.postDelayed(wsr, delayMs)) {
            logError(1000, "RunAfterDelay exception", new IllegalThreadStateException("postDelayed rejected"), true);
            return false;
        }
        return true;
    }

    public static boolean runAsyncOnHandler(Handler handler, SafeRunnable sr) {
        if (handler == null) {
            logError(1000, "RunAsyncOnHandler exception", new NullPointerException("null handler"), true);
            return false;
        }
        if (sr == null) {
            logError(2000, "RunAsyncOnHandler exception", new NullPointerException("null safeRunnable"), true);
            return false;
        }
        if (!handler.post(sr)) {
            logError(1000, "RunAsyncOnHandler exception", new IllegalThreadStateException("post rejected"), true);
            return false;
        }
        return true;
    }

    public static boolean runInBackground(SafeRunnable sr) {
        if (sr == null) {
            logError(2000, "RunInBackground exception", new NullPointerException("null safeRunnable"), true);
            return false;
        }
        try {
            backgroundExecutor.execute(sr);
        } catch (RejectedExecutionException e) {
            logError(1000, "RunInBackground exception", e, true);
            return false;
        }
        return true;
    }

    public static boolean runOnMain(SafeRunnable sr) {
        if (sr == null) {
            logError(2000, "RunOnMain exception", new NullPointerException("null safeRunnable"), true);
            return false;
        }
        // On the main thread the task runs inline before this returns; true only means it was run
        // or queued.
        if (Looper.myLooper() == mainLooper) {
            sr.run();
            return true;
        } else {
            return runAsyncOnHandler(mainHandler, sr);
        }
    }

    // Variant for a plain Runnable that is not a SafeRunnable
    public static boolean runOnMainExternal(Runnable r) {
        if (r == null) {
            logError(2000, "RunOnMainExternal exception", new NullPointerException("null runnable"), true);
            return false;
        }
        if (Looper.myLooper() == mainLooper) {
            r.run();
            return true;
        }
        if (!mainHandler.post(r)) {
            logError(1000, "RunOnMainExternal exception", new IllegalThreadStateException("post rejected"), true);
            return false;
        }
        return true;
    }

    public static class ConstructionException extends Exception {
        public ConstructionException(int failureId, String logTag, @Nullable Throwable cause, String message) {
            super(message, cause);
            // A failureId of zero or below builds the exception without logging.
            if (failureId > 0) {
                MelvalorLogger.log(failureId, logTag, cause, message);
            }
        }
    }

    public abstract static class SafeRunnable implements Runnable {
        /**
         * Counted down in finally, so waiting threads are released whether doRun succeeds or
         * throws.
         */
        public final CountDownLatch doneLatch = new CountDownLatch(1);

        public volatile Exception exception;
        public volatile long startTime;
        public volatile long endTime;
        public volatile String errorMessage;

        @Override
        public final void run() {
            try {
                startTime = System.currentTimeMillis();
                doRun();
            } catch (Exception e) {
                exception = e;
                String msg = errorMessage;
                if (msg == null || msg.isEmpty()) {
                    msg = "SafeRunnable run exception";
                }
                logError(1000, msg, e, true);
            } finally {
                endTime = System.currentTimeMillis();
                doneLatch.countDown();
            }
        }

        public abstract void doRun();
    }

    public static class WeakSafeRunnable extends SafeRunnable {
        public final WeakReference<SafeRunnable> runnableRef;

        public WeakSafeRunnable(SafeRunnable runnable) {
            runnableRef = new WeakReference<>(runnable);
        }

        @Override
        public void doRun() {
            // If the target was collected, the call is only logged; otherwise the target's own run
            // catches its failures and fills its own latch and timing fields.
            SafeRunnable targetRunnable = runnableRef.get();
            if (targetRunnable == null) {
                MelvalorLogger.log(4000, "SafetyUtil", null, "WeakSafeRunnable run, instance null");
            } else {
                targetRunnable.run();
            }
        }
    }

    public static class DelayedRunnable {
        public final Handler handler;
        public final SafeRunnable safeRunnable;
        /**
         * Non-null once scheduled and not cleared when the task runs, so isIdle turns true only
         * after cancel or a failed schedule.
         */
        public WeakSafeRunnable weakRunnable;

        public DelayedRunnable(Handler handler, SafeRunnable safeRunnable) {
            this.handler = handler;
            this.safeRunnable = safeRunnable;
        }

        public void cancel() {
            if (handler != null && weakRunnable != null) {
                handler.removeCallbacks(weakRunnable);
                // Clearing the reference of a wrapper made here also makes an already dequeued copy
                // find no target. A wrapper passed in by the caller is reused, so it is left intact.
                if (weakRunnable != safeRunnable) {
                    weakRunnable.runnableRef.clear();
                }
                weakRunnable = null;
            }
        }

        public boolean isIdle() {
            return (weakRunnable == null);
        }

        public void schedule(long delayedMs) {
            cancel();
            // A WeakSafeRunnable passed in is posted as is instead of being wrapped twice.
            if (safeRunnable instanceof WeakSafeRunnable) {
                weakRunnable = (WeakSafeRunnable) safeRunnable;
            } else {
                weakRunnable = new WeakSafeRunnable(safeRunnable);
            }
            if (!runAfterDelay(delayedMs, handler, weakRunnable)) {
                weakRunnable = null;
            }
        }
    }
}

/*
 * Bundles three ways to run work behind TaskExecutor: a main-thread executor that posts each
 * runnable to a Handler on the main Looper, a SerialTaskExecutor wrapping the given executor, and
 * a coroutine dispatcher built from that wrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainDispatchers implements TaskExecutor {
    public final TaskDispatcher scope;
    public final SerialTaskExecutor dispatcher;
    public final java.util.concurrent.Executor mainExecutor;
    public final Handler mainHandler;

    public MainDispatchers(Executor executor) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.mainExecutor = (runnable) -> handler.post(runnable);
        this.dispatcher = new SerialTaskExecutor(executor);
        // Built from the serial wrapper, not from the raw executor, so coroutine work passes
        // through the same wrapper as direct submissions.
        this.scope = ExecutorsKt.asCoroutineDispatcher(this.dispatcher);
    }

    @Override
    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override
    public TaskDispatcher getScope() {
        return this.scope;
    }

    @Override
    public SerialTaskExecutor getDispatcher() {
        return this.dispatcher;
    }
}

package unnamed;

import java.util.concurrent.Executor;

/**
 * Provides a background executor.
 */
public interface BackgroundExecutorProvider extends DelegatingPreferences {
    /** Option key for the background Executor. */
    Options2.Key<Executor> backgroundExecutorOption =
            Options2.Key.of(
                    "camerax.core.thread.backgroundExecutor", Executor.class);

    /**
     * Retrieves the background executor, or the given value if none has been set.
     */
    @Nullable
    default Executor getBackgroundExecutor(@Nullable Executor valueIfMissing) {
        // Returns valueIfMissing, which may itself be null, when no background executor was set.
        return get(backgroundExecutorOption, valueIfMissing);
    }
}

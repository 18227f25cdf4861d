package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class ChargingSummaryTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    /**
     * Stores the providers only; neither is called until get().
     */
    public ChargingSummaryTaskFactory(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        repositoryManagerProvider = paramProvider1;
        threadPosterProvider = paramProvider2;
    }

    public static ChargingSummaryTaskFactory create(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        return new ChargingSummaryTaskFactory(paramProvider1, paramProvider2);
    }

    public static ChargingSummaryTask newInstance(RepositoryManager paramRepositoryManager, ThreadPoster paramThreadPoster) {
        return new ChargingSummaryTask(paramRepositoryManager, paramThreadPoster);
    }

    /**
     * Each call reads both providers again and builds a new task, so this factory caches nothing.
     */
    @Override
    public ChargingSummaryTask get() {
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

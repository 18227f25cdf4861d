/*
 * A provider-backed factory for RepositoryTask, pairing a repository manager with a ThreadPoster.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryTaskFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;
    public final Provider<ThreadPoster> threadPosterProvider;

    public RepositoryTaskFactory(Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.managerProvider = managerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static RepositoryTaskFactory create(Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new RepositoryTaskFactory(managerProvider, threadPosterProvider);
    }

    public static RepositoryTask newInstance(RepositoryManager manager, ThreadPoster threadPoster) {
        return new RepositoryTask(manager, threadPoster);
    }

    @Override
    public RepositoryTask get() {
        // Each call asks both providers again and builds a separate RepositoryTask, so no instance
        // is reused between callers.
        return newInstance(managerProvider.get(), threadPosterProvider.get());
    }
}

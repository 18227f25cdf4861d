/*
 * A provider-backed factory that builds a RepositoryJob from a repository manager and a
 * ThreadPoster.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryJobFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;
    public final Provider<ThreadPoster> threadPosterProvider;

    public RepositoryJobFactory(Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.managerProvider = managerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static RepositoryJobFactory create(Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new RepositoryJobFactory(managerProvider, threadPosterProvider);
    }

    public static RepositoryJob newInstance(RepositoryManager manager, ThreadPoster threadPoster) {
        return new RepositoryJob(manager, threadPoster);
    }

    @Override
    public RepositoryJob get() {
        // Each call asks both providers again and returns a new RepositoryJob, so instances are
        // never shared.
        return newInstance(managerProvider.get(), threadPosterProvider.get());
    }
}

/*
 * A factory that creates a new RepositoryJob on each get call from its manager and executor
 * providers. The static create method builds the factory, and newInstance builds a job directly
 * from ready values.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryJobFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> executorProvider;

    public RepositoryJobFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public RepositoryJob get() {
        // The providers are read again on every call instead of being cached, so each job reflects
        // their current values.
        return newInstance(managerProvider.get(), executorProvider.get());
    }

    public static RepositoryJobFactory create(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        return new RepositoryJobFactory(managerProvider, executorProvider);
    }

    public static RepositoryJob newInstance(RepositoryManager manager, ThreadPoster executor) {
        return new RepositoryJob(manager, executor);
    }
}

/*
 * A factory that creates a new RepositorySync on each get call, using the manager and executor its
 * providers currently supply. The static create and newInstance methods give the same results
 * without a get call.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositorySyncFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> executorProvider;

    public RepositorySyncFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public RepositorySync get() {
        // Each call asks both providers again, so two calls can receive different dependencies if
        // the providers change.
        return newInstance(managerProvider.get(), executorProvider.get());
    }

    public static RepositorySyncFactory create(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        return new RepositorySyncFactory(managerProvider, executorProvider);
    }

    public static RepositorySync newInstance(RepositoryManager manager, ThreadPoster executor) {
        return new RepositorySync(manager, executor);
    }
}

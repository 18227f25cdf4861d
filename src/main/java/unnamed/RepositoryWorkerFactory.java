/*
 * A factory that returns a new RepositoryWorker from each get call, built from the manager and
 * executor its providers yield. The static create and newInstance methods offer the same
 * construction without an instance.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryWorkerFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> executorProvider;

    public RepositoryWorkerFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public RepositoryWorker get() {
        // Nothing is cached, so each call asks both providers again and builds a separate worker.
        return newInstance(managerProvider.get(), executorProvider.get());
    }

    public static RepositoryWorkerFactory create(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        return new RepositoryWorkerFactory(managerProvider, executorProvider);
    }

    public static RepositoryWorker newInstance(RepositoryManager manager, ThreadPoster executor) {
        return new RepositoryWorker(manager, executor);
    }
}

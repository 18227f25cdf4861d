/*
 * A factory that builds a new RepositoryTask on every get call from its two providers. The static
 * create method makes the factory, and newInstance builds a task from values already in hand.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryTaskFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> executorProvider;

    public RepositoryTaskFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public RepositoryTask get() {
        // The providers are consulted per call, so each task gets the manager and executor they
        // return at that moment.
        return newInstance(managerProvider.get(), executorProvider.get());
    }

    public static RepositoryTaskFactory create(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        return new RepositoryTaskFactory(managerProvider, executorProvider);
    }

    public static RepositoryTask newInstance(RepositoryManager manager, ThreadPoster executor) {
        return new RepositoryTask(manager, executor);
    }
}

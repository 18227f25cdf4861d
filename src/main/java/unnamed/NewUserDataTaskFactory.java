package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

/**
 * Dagger factory producing NewUserDataTask instances. create just keeps the repository and
 * thread-poster providers. The work happens in get, which pulls one value from each provider and
 * hands them to the static newInstance, and newInstance can also build a task directly from ready
 * objects.
 */
public final class NewUserDataTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public NewUserDataTaskFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static NewUserDataTaskFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new NewUserDataTaskFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static NewUserDataTask newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new NewUserDataTask(repositoryManager, threadPoster);
    }

    @Override
    public NewUserDataTask get() {
        // Both providers are read on every call, so repeated get calls yield separate tasks.
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

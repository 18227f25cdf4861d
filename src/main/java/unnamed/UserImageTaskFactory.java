package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

/**
 * Dagger factory for UserImageTask. create only holds on to the repository and thread-poster
 * providers. A task is made in get, which fetches one value from each provider and hands them to
 * newInstance, a static shortcut that also works without providers.
 */
public final class UserImageTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public UserImageTaskFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static UserImageTaskFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new UserImageTaskFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static UserImageTask newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new UserImageTask(repositoryManager, threadPoster);
    }

    @Override
    public UserImageTask get() {
        // The providers are asked again on each call, so every get returns a new task.
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class UserImageTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    /**
     * Only keeps the providers; they are not called before get().
     */
    public UserImageTaskFactory(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        repositoryManagerProvider = paramProvider1;
        threadPosterProvider = paramProvider2;
    }

    public static UserImageTaskFactory create(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        return new UserImageTaskFactory(paramProvider1, paramProvider2);
    }

    public static UserImageTask newInstance(RepositoryManager paramRepositoryManager, ThreadPoster paramThreadPoster) {
        return new UserImageTask(paramRepositoryManager, paramThreadPoster);
    }

    /**
     * Reads both providers on each call and builds a new task, so nothing is shared between calls.
     */
    @Override
    public UserImageTask get() {
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

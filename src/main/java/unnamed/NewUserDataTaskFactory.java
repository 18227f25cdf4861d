package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class NewUserDataTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    /**
     * Keeps the providers without calling them; they are used only in get().
     */
    public NewUserDataTaskFactory(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        repositoryManagerProvider = paramProvider1;
        threadPosterProvider = paramProvider2;
    }

    public static NewUserDataTaskFactory create(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        return new NewUserDataTaskFactory(paramProvider1, paramProvider2);
    }

    public static NewUserDataTask newInstance(RepositoryManager paramRepositoryManager, ThreadPoster paramThreadPoster) {
        return new NewUserDataTask(paramRepositoryManager, paramThreadPoster);
    }

    /**
     * Each call fetches fresh values from both providers and constructs a new task.
     */
    @Override
    public NewUserDataTask get() {
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

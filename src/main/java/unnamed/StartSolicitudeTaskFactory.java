package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinevio.azkarga.data.repository.RepositoryManager;

/**
 * Dagger factory for StartSolicitudeTask. create stores the two providers and nothing more. get
 * takes a RepositoryManager and a ThreadPoster from them and passes both to the static
 * newInstance, which builds the task and can also be called on its own when those objects are at
 * hand.
 */
public final class StartSolicitudeTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public StartSolicitudeTaskFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static StartSolicitudeTaskFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new StartSolicitudeTaskFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static StartSolicitudeTask newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new StartSolicitudeTask(repositoryManager, threadPoster);
    }

    @Override
    public StartSolicitudeTask get() {
        // Every get calls both providers and makes a new task, so no instance is reused by this
        // factory.
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

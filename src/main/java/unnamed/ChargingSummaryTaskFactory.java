/*
 * Dagger factory for ChargingSummaryTask. create only stores the two providers, and the task is
 * built in get, which takes a RepositoryManager and a ThreadPoster from them and passes both to
 * the static newInstance, which can also be called directly without providers.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class ChargingSummaryTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public ChargingSummaryTaskFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static ChargingSummaryTaskFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new ChargingSummaryTaskFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static ChargingSummaryTask newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new ChargingSummaryTask(repositoryManager, threadPoster);
    }

    @Override
    public ChargingSummaryTask get() {
        // Both providers are queried on every call and nothing is cached, so each get returns a
        // new task.
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

/*
 * Dagger factory that builds a SaveRouteDetailUseCase from a RepositoryManager and a ThreadPoster
 * supplied by two providers. create wraps the providers, and each get call asks both providers
 * again and constructs a new use case through newInstance.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;
    public final Provider<ThreadPoster> threadPosterProvider;

    public RepositoryFactory(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        this.repositoryManagerProvider = provider;
        this.threadPosterProvider = provider2;
    }

    public static RepositoryFactory create(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        return new RepositoryFactory(provider, provider2);
    }

    public static SaveRouteDetailUseCase newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new SaveRouteDetailUseCase(repositoryManager, threadPoster);
    }

    @Override
    public SaveRouteDetailUseCase get() {
        // Nothing is cached here: two get calls give two use cases, which share dependencies only
        // if the providers return the same objects.
        return newInstance(this.repositoryManagerProvider.get(), this.threadPosterProvider.get());
    }
}

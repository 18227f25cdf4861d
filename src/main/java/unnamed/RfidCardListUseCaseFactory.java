/*
 * A Dagger factory that builds a new RfidCardListUseCase on each get call. It pulls a
 * RepositoryManager and a ThreadPoster from their providers at that moment. create wraps the
 * providers, while newInstance builds directly from ready values and is what get delegates to.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RfidCardListUseCaseFactory implements Factory<RfidCardListUseCase> {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> dependencyProvider;

    public RfidCardListUseCaseFactory(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        this.repositoryManagerProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static RfidCardListUseCaseFactory create(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        return new RfidCardListUseCaseFactory(provider, provider2);
    }

    public static RfidCardListUseCase newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new RfidCardListUseCase(repositoryManager, threadPoster);
    }

    @Override
    public RfidCardListUseCase get() {
        // Both providers are read on every call, so their own binding decides whether the
        // dependencies are shared.
        return newInstance(this.repositoryManagerProvider.get(), this.dependencyProvider.get());
    }
}

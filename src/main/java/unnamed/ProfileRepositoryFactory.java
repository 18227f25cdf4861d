/*
 * A Dagger factory that builds a new ProfileRepository on each get call. It pulls a
 * RepositoryManager and a ThreadPoster from their providers at that moment. create wraps the
 * providers, while newInstance builds directly from ready values and is what get uses.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> dependencyProvider;

    public ProfileRepositoryFactory(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        this.repositoryManagerProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static ProfileRepositoryFactory create(Provider<RepositoryManager> provider, Provider<ThreadPoster> provider2) {
        return new ProfileRepositoryFactory(provider, provider2);
    }

    public static ProfileRepository newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new ProfileRepository(repositoryManager, threadPoster);
    }

    @Override
    public ProfileRepository get() {
        // The providers are queried on every call, so whether instances are shared depends on how
        // they were bound, not on this factory.
        return newInstance(this.repositoryManagerProvider.get(), this.dependencyProvider.get());
    }
}

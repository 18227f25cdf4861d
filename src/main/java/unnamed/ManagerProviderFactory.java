/*
 * Dagger factory that builds a LoginTask from a repository manager and a thread poster. get pulls
 * a value from each provider and hands both to newInstance, which calls the LoginTask constructor.
 * create is the static way to wire the two providers.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class ManagerProviderFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public ManagerProviderFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> threadPosterProvider) {
        this.managerProvider = managerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    @Override
    public LoginTask get() {
        // Each call queries both providers again, so whether instances are shared depends on how
        // those providers are scoped.
        return newInstance(managerProvider.get(), threadPosterProvider.get());
    }

    public static ManagerProviderFactory create(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> threadPosterProvider) {
        return new ManagerProviderFactory(managerProvider, threadPosterProvider);
    }

    public static LoginTask newInstance(RepositoryManager manager, ThreadPoster threadPoster) {
        return new LoginTask(manager, threadPoster);
    }
}

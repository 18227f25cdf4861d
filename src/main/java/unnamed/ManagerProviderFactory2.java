/*
 * Factory that builds ManagerProvider2 from a RepositoryManager provider and a ThreadPoster
 * provider. create wraps the two providers, and newInstance builds directly from ready values.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class ManagerProviderFactory2 implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;
    public final Provider<ThreadPoster> storeProvider;

    public ManagerProviderFactory2(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> storeProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.storeProvider = storeProvider;
    }

    public static ManagerProviderFactory2 create(Provider<RepositoryManager> eventManagerProvider, Provider<ThreadPoster> iConfigStoreProvider) {
        return new ManagerProviderFactory2(eventManagerProvider, iConfigStoreProvider);
    }

    public static ManagerProvider2 newInstance(RepositoryManager eventManager, ThreadPoster iConfigStore) {
        return new ManagerProvider2(eventManager, iConfigStore);
    }

    /**
     * Asks both providers for a value on every call, so each get returns a new ManagerProvider2.
     * Whether the dependencies themselves are shared depends on those providers.
     */
    @Override
    public ManagerProvider2 get() {
        return newInstance(this.repositoryManagerProvider.get(), this.storeProvider.get());
    }
}

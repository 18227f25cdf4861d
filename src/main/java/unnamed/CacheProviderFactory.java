/*
 * Dependency-injection factory that builds a CacheDataSource. get fetches a repository from its
 * provider and passes it to the module's provideCacheDataSource method. checkNotNull rejects a
 * null result from the module.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.AppCacheRepository;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<AppCacheRepository> repositoryProvider;

    public CacheProviderFactory(RepositoryModule module, Provider<AppCacheRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CacheProviderFactory create(RepositoryModule module, Provider<AppCacheRepository> repositoryProvider) {
        return new CacheProviderFactory(module, repositoryProvider);
    }

    public static CacheDataSource provideCache(RepositoryModule module, AppCacheRepository repository) {
        return CheckedProvider.checkNotNull(module.provideCacheDataSource(repository));
    }

    @Override
    public CacheDataSource get() {
        // The repository provider is asked again on every get, so whether the repository is shared
        // depends on that provider's own scope.
        return provideCache(module, repositoryProvider.get());
    }
}

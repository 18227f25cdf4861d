/*
 * Dependency-injection factory that builds an OauthDataSource. get fetches a repository from its
 * provider and passes it to the module's provideOauthDataSource method. checkNotNull rejects a
 * null result from the module.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.OauthRepository;
import javax.inject.Provider;

public final class OauthProviderFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<OauthRepository> repositoryProvider;

    public OauthProviderFactory(RepositoryModule module, Provider<OauthRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static OauthProviderFactory create(RepositoryModule module, Provider<OauthRepository> repositoryProvider) {
        return new OauthProviderFactory(module, repositoryProvider);
    }

    public static OauthDataSource provideOauth(RepositoryModule module, OauthRepository repository) {
        return CheckedProvider.checkNotNull(module.provideOauthDataSource(repository));
    }

    @Override
    public OauthDataSource get() {
        // The repository provider is asked again on every get, so whether the repository is shared
        // depends on that provider's own scope.
        return provideOauth(module, repositoryProvider.get());
    }
}

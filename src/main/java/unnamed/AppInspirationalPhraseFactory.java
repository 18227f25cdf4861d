/*
 * Dagger factory that supplies an InspirationalPhraseDataSource. get pulls an
 * AppInspirationalPhraseRepository from the provider and passes it, with the module, to the static
 * provide method. That method asks the module for the data source and refuses a null result.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.AppInspirationalPhraseRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppInspirationalPhraseFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<AppInspirationalPhraseRepository> repositoryProvider;

    public AppInspirationalPhraseFactory(RepositoryModule module, Provider<AppInspirationalPhraseRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static AppInspirationalPhraseFactory create(RepositoryModule module, Provider<AppInspirationalPhraseRepository> repositoryProvider) {
        return new AppInspirationalPhraseFactory(module, repositoryProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException if the module returns null, so a
     * successful return is never null.
     */
    public static InspirationalPhraseDataSource provideAppInspirationalPhrase(RepositoryModule module, AppInspirationalPhraseRepository repository) {
        return Preconditions.checkNotNull(module.provideInspirationalPhraseDataSource(repository));
    }

    @Override
    public InspirationalPhraseDataSource get() {
        // Asks the provider for a repository on every call; whether that is a fresh object depends
        // on the provider, not this factory.
        return provideAppInspirationalPhrase(module, repositoryProvider.get());
    }
}

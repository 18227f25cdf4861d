/*
 * Supplies an AccountApi for Dagger injection: get takes an AppUserRepository from the provider
 * and passes it to the module's provideAppUser, with the result run through
 * Preconditions2.checkNotNullFromProvides. The static create and provideAppUser let generated code
 * build the factory or the value without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.AppUserRepository;
import javax.inject.Provider;

public final class AppUserFactory implements Factory
{
    public final RepositoryModule module;
    public final Provider<AppUserRepository> repositoryProvider;
    
    public AppUserFactory(final RepositoryModule module, final Provider<AppUserRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }
    
    public static AppUserFactory create(final RepositoryModule repositoryModule, final Provider<AppUserRepository> provider) {
        return new AppUserFactory(repositoryModule, provider);
    }
    
    public static AccountApi provideAppUser(final RepositoryModule repositoryModule, final AppUserRepository appUserRepository) {
        return Preconditions2.checkNotNullFromProvides(repositoryModule.provideAppUser(appUserRepository));
    }
    
    @Override
    public AccountApi get() {
        // Each call asks the provider for a repository, so whether callers share one repository
        // depends on how that provider is scoped.
        return provideAppUser(this.module, this.repositoryProvider.get());
    }
}

/*
 * Builds an AccountManager for dependency injection by fetching one value from each of seven
 * dependency providers and passing them, along with the module object, to the module's
 * createAccountManager method. The constructor and create() only store the providers, so no
 * dependency is fetched until get() runs. Each get() call asks every provider again and builds a
 * new result through provideAccountManager. The static provideAccountManager can also be called
 * directly with dependencies that are already resolved.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountManagerProviderFactory implements Provider<AccountManager> {
    public final Provider<CredentialsLoader> credentialsLoaderProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<MeterRepository> meterRepositoryProvider;
    public final Provider<TariffRepository> tariffRepositoryProvider;
    public final Provider<NewUserDataTask> newUserDataTaskProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<UserImageTask> userImageTaskProvider;
    public final AccountManagerFactory module;

    /**
     * The parameter order (task, profile, image, tariff, meter, clock, credentials) differs from
     * the field declaration order, and create() passes arguments in this parameter order, so a
     * reordering here must be repeated there.
     */
    public AccountManagerProviderFactory(AccountManagerFactory accountManagerFactory, Provider<NewUserDataTask> provider, Provider<ProfileRepository> provider2, Provider<UserImageTask> provider3, Provider<TariffRepository> provider4, Provider<MeterRepository> provider5, Provider<Clock> provider6, Provider<CredentialsLoader> provider7) {
        this.module = accountManagerFactory;
        this.newUserDataTaskProvider = provider;
        this.profileRepositoryProvider = provider2;
        this.userImageTaskProvider = provider3;
        this.tariffRepositoryProvider = provider4;
        this.meterRepositoryProvider = provider5;
        this.clockProvider = provider6;
        this.credentialsLoaderProvider = provider7;
    }

    public static AccountManagerProviderFactory create(AccountManagerFactory accountManagerFactory, Provider<NewUserDataTask> provider, Provider<ProfileRepository> provider2, Provider<UserImageTask> provider3, Provider<TariffRepository> provider4, Provider<MeterRepository> provider5, Provider<Clock> provider6, Provider<CredentialsLoader> provider7) {
        return new AccountManagerProviderFactory(accountManagerFactory, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
     * callers of this method never receive a null AccountManager.
     */
    public static AccountManager provideAccountManager(AccountManagerFactory accountManagerFactory, NewUserDataTask newUserDataTask, ProfileRepository profileRepository, UserImageTask userImageTask, TariffRepository tariffRepository, MeterRepository meterRepository, Clock clock, CredentialsLoader credentialsLoader) {
        return Preconditions.checkNotNull(accountManagerFactory.createAccountManager(newUserDataTask, profileRepository, userImageTask, tariffRepository, meterRepository, clock, credentialsLoader));
    }

    @Override
    public AccountManager get() {
        // Every provider's get() is called, in argument order, on each call, so whether the
        // dependencies are shared or freshly made depends on how those providers are scoped.
        return provideAccountManager(this.module, this.newUserDataTaskProvider.get(), this.profileRepositoryProvider.get(), this.userImageTaskProvider.get(), this.tariffRepositoryProvider.get(), this.meterRepositoryProvider.get(), this.clockProvider.get(), this.credentialsLoaderProvider.get());
    }
}

/*
 * Dagger factory that builds a CountryUseCase from a RepositoryManager and an ApplicationSettings
 * supplied by two providers. create wraps the providers in a factory, and get resolves both
 * providers and hands them to createInstance, which callers can also invoke directly with objects
 * they already have.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ManagerFactory implements Factory<CountryUseCase> {
    public final Provider<RepositoryManager> repositoryManagerProvider;
    public final Provider<ApplicationSettings> applicationSettingsProvider;

    public ManagerFactory(Provider<RepositoryManager> repositoryManagerProvider,
                          Provider<ApplicationSettings> applicationSettingsProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
    }

    @Override
    public CountryUseCase get() {
        // Both providers are queried on every call and nothing is cached here, so each get returns
        // a new CountryUseCase.
        return createInstance(repositoryManagerProvider.get(), applicationSettingsProvider.get());
    }

    public static ManagerFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                        Provider<ApplicationSettings> applicationSettingsProvider) {
        return new ManagerFactory(repositoryManagerProvider, applicationSettingsProvider);
    }

    public static CountryUseCase createInstance(RepositoryManager repositoryManager,
                                                ApplicationSettings applicationSettings) {
        return new CountryUseCase(repositoryManager, applicationSettings);
    }
}

/*
 * Builds RepositoryServiceB objects in the Dagger factory style: get asks both providers for a
 * value on each call and passes the pair to newInstance, which always returns a new service. The
 * static create builds the factory itself, and newInstance can be used directly when both
 * dependencies are already at hand.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RepositoryServiceProviderB implements Factory<RepositoryServiceB> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ApplicationSettings> settingsProvider;

  public RepositoryServiceProviderB(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ApplicationSettings> settingsProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RepositoryServiceB get() {
    // The manager is fetched before the settings, and nothing is cached here, so each call to get
    // yields a separate service instance.
    return newInstance(repositoryManagerProvider.get(), settingsProvider.get());
  }

  public static RepositoryServiceProviderB create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ApplicationSettings> settingsProvider) {
    return new RepositoryServiceProviderB(repositoryManagerProvider, settingsProvider);
  }

  public static RepositoryServiceB newInstance(RepositoryManager repositoryManager,
      ApplicationSettings settings) {
    return new RepositoryServiceB(repositoryManager, settings);
  }
}

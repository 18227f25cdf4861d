/*
 * Builds RepositoryServiceA objects from two providers in the Dagger factory style. get pulls a
 * RepositoryManager and an ApplicationSettings from the providers on every call and passes them to
 * newInstance, which constructs a new service each time. create is a static alternative to the
 * constructor.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryServiceProviderA implements Factory<RepositoryServiceA> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ApplicationSettings> settingsProvider;

  public RepositoryServiceProviderA(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ApplicationSettings> settingsProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RepositoryServiceA get() {
    // The RepositoryManager is requested before the settings, so any provider side effects run in
    // that order.
    return newInstance(repositoryManagerProvider.get(), settingsProvider.get());
  }

  public static RepositoryServiceProviderA create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ApplicationSettings> settingsProvider) {
    return new RepositoryServiceProviderA(repositoryManagerProvider, settingsProvider);
  }

  public static RepositoryServiceA newInstance(RepositoryManager repositoryManager,
      ApplicationSettings settings) {
    return new RepositoryServiceA(repositoryManager, settings);
  }
}

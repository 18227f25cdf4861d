/*
 * Dagger factory that produces a ConnectionStatusApi. Each get() call resolves an
 * AppConnectorRepository from its provider and passes it, with the module, to the static
 * provideService method.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.AppConnectorRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppConnectorServiceFactory implements Factory<ConnectionStatusApi> {
  public final RepositoryModule module;

  public final Provider<AppConnectorRepository> repositoryProvider;

  public AppConnectorServiceFactory(RepositoryModule module,
      Provider<AppConnectorRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectionStatusApi get() {
    return provideService(module, repositoryProvider.get());
  }

  public static AppConnectorServiceFactory create(RepositoryModule module,
      Provider<AppConnectorRepository> repositoryProvider) {
    return new AppConnectorServiceFactory(module, repositoryProvider);
  }

  /**
   * Static so that generated code holding a module and a repository can obtain the service without
   * building a factory. The module's result is passed through CheckedProvider.checkNotNull before
   * it is returned.
   */
  public static ConnectionStatusApi provideService(RepositoryModule instance,
      AppConnectorRepository repository) {
    return CheckedProvider.checkNotNull(instance.provideConnectorDataSource(repository));
  }
}

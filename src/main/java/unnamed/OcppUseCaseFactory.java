/*
 * Dagger factory that produces an OcppDataSource by passing an OcppRepository from
 * repositoryProvider to RepositoryModule.provideOcppDataSource on each get. The static create and
 * provideOcppUseCase methods carry the same steps without an instance, and the module's result
 * goes through Preconditions.d before return.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.OcppRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class OcppUseCaseFactory implements Factory {
  public final RepositoryModule module;

  public final Provider<OcppRepository> repositoryProvider;

  public OcppUseCaseFactory(RepositoryModule module,
      Provider<OcppRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OcppDataSource get() {
    return provideOcppUseCase(module, repositoryProvider.get());
  }

  public static OcppUseCaseFactory create(RepositoryModule module,
      Provider<OcppRepository> repositoryProvider) {
    return new OcppUseCaseFactory(module, repositoryProvider);
  }

  public static OcppDataSource provideOcppUseCase(RepositoryModule instance,
      OcppRepository repository) {
    return Preconditions.d(instance.provideOcppDataSource(repository));
  }
}

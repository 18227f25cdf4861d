/*
 * Supplies a NearbyByPOIsRepositoryContract through dependency injection: get takes a repository
 * from the wrapped provider, hands it to the module's provideNearbyByPoisDataSource, and
 * null-checks the result.
 */
package unnamed;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.prinevio.azkarga.data.repository.NearbyByPOIsRepository;

public final class NearbyPoisFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<NearbyByPOIsRepository> repositoryProvider;

  public NearbyPoisFactory(
      RepositoryModule module, Provider<NearbyByPOIsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NearbyPoisFactory create(
      RepositoryModule module, Provider<NearbyByPOIsRepository> repositoryProvider) {
    return new NearbyPoisFactory(module, repositoryProvider);
  }

  public static NearbyByPOIsRepositoryContract provideNearbyPois(
      RepositoryModule instance, NearbyByPOIsRepository repository) {
    // Throws if the module returns null, so this method never returns a null contract.
    return Preconditions.checkNotNull(instance.provideNearbyByPoisDataSource(repository));
  }

  @Override
  public NearbyByPOIsRepositoryContract get() {
    return provideNearbyPois(module, repositoryProvider.get());
  }
}

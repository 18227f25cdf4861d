/*
 * Dagger factory that yields a ChargePointApi by passing an AppChargePointRepository from
 * repositoryProvider to RepositoryModule.provideChargePointApi on each get. The static create and
 * provideUseCase methods carry the same steps without an instance, and provideUseCase runs the
 * module's result through Preconditions.d before returning it.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.AppChargePointRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ChargePointUseCaseFactory implements Factory {
  public final RepositoryModule module;

  public final Provider<AppChargePointRepository> repositoryProvider;

  public ChargePointUseCaseFactory(RepositoryModule module,
      Provider<AppChargePointRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChargePointApi get() {
    return provideUseCase(module, repositoryProvider.get());
  }

  public static ChargePointUseCaseFactory create(RepositoryModule module,
      Provider<AppChargePointRepository> repositoryProvider) {
    return new ChargePointUseCaseFactory(module, repositoryProvider);
  }

  public static ChargePointApi provideUseCase(RepositoryModule instance,
      AppChargePointRepository repository) {
    return Preconditions.d(instance.provideChargePointApi(repository));
  }
}

/*
 * Dagger factory for a RoutePlannerDataSource. get takes a RoutePlannerRepository from the
 * provider and passes it, with the module, to the static provide method. That method builds the
 * data source through the module and rejects null.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RoutePlannerRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RoutePlannerFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<RoutePlannerRepository> repositoryProvider;

    public RoutePlannerFactory(RepositoryModule module, Provider<RoutePlannerRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RoutePlannerFactory create(RepositoryModule module, Provider<RoutePlannerRepository> repositoryProvider) {
        return new RoutePlannerFactory(module, repositoryProvider);
    }

    public static RoutePlannerDataSource provideRoutePlanner(RepositoryModule module, RoutePlannerRepository repository) {
        // checkNotNull throws a NullPointerException when the module returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.provideRoutePlannerDataSource(repository));
    }

    @Override
    public RoutePlannerDataSource get() {
        // Resolves the repository on each call, so sharing depends on the provider's scope.
        return provideRoutePlanner(module, repositoryProvider.get());
    }
}

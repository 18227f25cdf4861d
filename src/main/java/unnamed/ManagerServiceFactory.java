/*
 * Dagger factory that builds a GetMoreMobilityServicesUseCase from a RepositoryManager and a
 * ThreadPoster pulled from the two providers.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class ManagerServiceFactory implements Factory {
    public final Provider<RepositoryManager> managerProvider;

    public final Provider<ThreadPoster> serviceProvider;

    public ManagerServiceFactory(Provider<RepositoryManager> managerProvider,
            Provider<ThreadPoster> serviceProvider) {
        this.managerProvider = managerProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GetMoreMobilityServicesUseCase get() {
        // Each call reads both providers and constructs a new use case, so this factory never
        // caches an instance.
        return newInstance(managerProvider.get(), serviceProvider.get());
    }

    public static ManagerServiceFactory create(Provider<RepositoryManager> managerProvider,
                                               Provider<ThreadPoster> serviceProvider) {
        return new ManagerServiceFactory(managerProvider, serviceProvider);
    }

    /**
     * Builds the use case directly from ready objects; get() routes through here after resolving
     * the providers.
     */
    public static GetMoreMobilityServicesUseCase newInstance(RepositoryManager manager,
            ThreadPoster service) {
        return new GetMoreMobilityServicesUseCase(manager, service);
    }
}

package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

/**
 * A factory for creating instances of {@link AddNewsInteractionUseCase} with dependencies on {@link RepositoryManager}
 * and {@link ThreadPoster}.
 *
 * <p>This class implements the Factory pattern to manage the instantiation of {@link AddNewsInteractionUseCase}
 * objects. It provides a clean and consistent way to create instances of {@link AddNewsInteractionUseCase}
 * by supplying the necessary dependencies through {@link Provider}s.</p>
 *
 * @see AddNewsInteractionUseCase
 * @see RepositoryManager
 * @see ThreadPoster
 * @see Factory
 */
public final class ManagerWithSessionFactory implements Factory {
  /**
   * Both providers are read on every get(), so each call builds a new AddNewsInteractionUseCase
   * from whatever they supply at that moment.
   */
  public final Provider<RepositoryManager> managerProvider;

  public final Provider<ThreadPoster> serviceProvider;

  public ManagerWithSessionFactory(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    this.managerProvider = managerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddNewsInteractionUseCase get() {
    return newInstance(managerProvider.get(), serviceProvider.get());
  }

  /**
   * create builds the factory. newInstance builds an AddNewsInteractionUseCase directly from ready
   * dependencies, without going through providers.
   */
  public static ManagerWithSessionFactory create(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    return new ManagerWithSessionFactory(managerProvider, serviceProvider);
  }

  public static AddNewsInteractionUseCase newInstance(RepositoryManager manager,
      ThreadPoster service) {
    return new AddNewsInteractionUseCase(manager, service);
  }
}

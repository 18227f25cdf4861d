package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

/**
 * A factory for creating instances of {@link ReservationTask} with dependencies on {@link RepositoryManager} and {@link ThreadPoster}.
 *
 * <p>This class implements the Factory pattern to manage the instantiation of {@link ReservationTask} objects.
 * It provides a clean and consistent way to create instances of {@link ReservationTask} by supplying
 * the necessary dependencies through {@link Provider}s.</p>
 *
 * @see ReservationTask
 * @see RepositoryManager
 * @see ThreadPoster
 * @see Factory
 */
public final class ManagerWithServiceFactory implements Factory {
  /**
   * Both providers are read on every get(), so each call builds a new ReservationTask from
   * whatever they supply at that moment.
   */
  public final Provider<RepositoryManager> managerProvider;

  public final Provider<ThreadPoster> serviceProvider;

  public ManagerWithServiceFactory(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    this.managerProvider = managerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReservationTask get() {
    return newInstance(managerProvider.get(), serviceProvider.get());
  }

  /**
   * create builds the factory. newInstance builds a ReservationTask directly from ready
   * dependencies, without going through providers.
   */
  public static ManagerWithServiceFactory create(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    return new ManagerWithServiceFactory(managerProvider, serviceProvider);
  }

  public static ReservationTask newInstance(RepositoryManager manager, ThreadPoster service) {
    return new ReservationTask(manager, service);
  }
}

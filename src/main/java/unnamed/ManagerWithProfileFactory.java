package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinevio.azkarga.data.repository.RepositoryManager;

/**
 * A factory for creating instances of {@link GenerateOrderNumberTask} with dependencies on {@link RepositoryManager}
 * and {@link ThreadPoster}.
 *
 * <p>This class implements the Factory pattern to manage the instantiation of {@link GenerateOrderNumberTask}
 * objects. It provides a clean and consistent way to create instances of {@link GenerateOrderNumberTask}
 * by supplying the necessary dependencies through {@link Provider}s.</p>
 *
 * @see GenerateOrderNumberTask
 * @see RepositoryManager
 * @see ThreadPoster
 * @see Factory
 */
public final class ManagerWithProfileFactory implements Factory {
  /**
   * Both providers are read on every get(), so each call builds a new GenerateOrderNumberTask from
   * whatever they supply at that moment.
   */
  public final Provider<RepositoryManager> managerProvider;

  public final Provider<ThreadPoster> serviceProvider;

  public ManagerWithProfileFactory(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    this.managerProvider = managerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GenerateOrderNumberTask get() {
    return newInstance(managerProvider.get(), serviceProvider.get());
  }

  /**
   * create builds the factory. newInstance builds a GenerateOrderNumberTask directly from ready
   * dependencies, without going through providers.
   */
  public static ManagerWithProfileFactory create(Provider<RepositoryManager> managerProvider,
      Provider<ThreadPoster> serviceProvider) {
    return new ManagerWithProfileFactory(managerProvider, serviceProvider);
  }

  public static GenerateOrderNumberTask newInstance(RepositoryManager manager,
      ThreadPoster service) {
    return new GenerateOrderNumberTask(manager, service);
  }
}

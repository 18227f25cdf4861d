/*
 * Dagger factory that builds a RegisterDeltaUserTask. Each get() call pulls a RepositoryManager
 * and a ThreadPoster from their providers and passes both to the static provide method.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<RegisterDeltaUserTask> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> dependencyProvider;

  public PresenterFactory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> dependencyProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RegisterDeltaUserTask get() {
    return provide(repositoryManagerProvider.get(), dependencyProvider.get());
  }

  public static PresenterFactory create(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> dependencyProvider) {
    return new PresenterFactory(repositoryManagerProvider, dependencyProvider);
  }

  /**
   * Calls the constructor directly, with no module and no null check. Each call returns a new
   * task, and it can be used without a factory instance.
   */
  public static RegisterDeltaUserTask provide(RepositoryManager repositoryManager,
      ThreadPoster dependency) {
    return new RegisterDeltaUserTask(repositoryManager, dependency);
  }
}

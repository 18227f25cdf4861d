/*
 * Dagger factory that builds a DeltaUserRegisterTask from a RepositoryManager and a ThreadPoster,
 * both read from their providers on each get. create wraps the two providers, and newInstance
 * calls the constructor directly with no null check on the result.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class RepositoryViewModelFactory implements Factory {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public RepositoryViewModelFactory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  @Override
  public DeltaUserRegisterTask get() {
    // Reading the providers here rather than in the constructor defers obtaining the dependencies
    // until a task is requested.
    return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
  }

  public static RepositoryViewModelFactory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    return new RepositoryViewModelFactory(repositoryManagerProvider, threadPosterProvider);
  }

  public static DeltaUserRegisterTask newInstance(RepositoryManager repositoryManager,
      ThreadPoster threadPoster) {
    return new DeltaUserRegisterTask(repositoryManager, threadPoster);
  }
}

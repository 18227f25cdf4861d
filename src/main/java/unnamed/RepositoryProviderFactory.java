/*
 * Builds a new AsyncRepository on every get, from the repository manager and thread poster
 * supplied by the two providers. create and newInstance are static shortcuts that produce the
 * factory and the repository.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryProviderFactory implements Factory {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> modelProvider;

  public RepositoryProviderFactory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> modelProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AsyncRepository get() {
    // No instance is cached, so two calls to get return two separate repositories.
    return newInstance(repositoryManagerProvider.get(), modelProvider.get());
  }

  public static RepositoryProviderFactory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> modelProvider) {
    return new RepositoryProviderFactory(repositoryManagerProvider, modelProvider);
  }

  public static AsyncRepository newInstance(RepositoryManager repositoryManager,
      ThreadPoster poster) {
    return new AsyncRepository(repositoryManager, poster);
  }
}

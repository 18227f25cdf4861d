/*
 * Dependency-injection factory that builds a new RepositoryService from a RepositoryManager and a
 * ThreadPoster each time get is called, taking both from their providers.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryServiceFactory implements Factory<RepositoryService> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public RepositoryServiceFactory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  public static RepositoryServiceFactory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    return new RepositoryServiceFactory(
        repositoryManagerProvider, threadPosterProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; get delegates here after
   * resolving its providers.
   */
  public static RepositoryService provide(
      RepositoryManager repositoryManager,
      ThreadPoster threadPoster) {
    return new RepositoryService(repositoryManager, threadPoster);
  }

  @Override
  public RepositoryService get() {
    // Each call asks both providers again, so whether the dependency instances are shared depends
    // on how those providers are scoped.
    return provide(
        repositoryManagerProvider.get(),
        threadPosterProvider.get());
  }
}

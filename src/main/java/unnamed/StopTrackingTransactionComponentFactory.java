/*
 * A factory that holds two providers. Each get asks both providers for an instance and builds a
 * new StopTrackingTransactionComponent from them. The static create and newComponent methods give
 * the same construction without an instance.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class StopTrackingTransactionComponentFactory implements Factory {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public StopTrackingTransactionComponentFactory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  @Override
  public StopTrackingTransactionComponent get() {
    // The providers are queried on every call, repository manager first. Whether repeated calls
    // share instances depends only on what the providers return.
    return newComponent(repositoryManagerProvider.get(), threadPosterProvider.get());
  }

  public static StopTrackingTransactionComponentFactory create(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    return new StopTrackingTransactionComponentFactory(repositoryManagerProvider, threadPosterProvider);
  }

  public static StopTrackingTransactionComponent newComponent(
      RepositoryManager repositoryManager, ThreadPoster tracking) {
    return new StopTrackingTransactionComponent(repositoryManager, tracking);
  }
}

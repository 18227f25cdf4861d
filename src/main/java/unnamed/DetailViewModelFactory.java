/*
 * Builds DetailViewModel instances for injection: each get() pulls a repository manager and a
 * thread poster from the two stored providers and passes them to the view-model constructor
 * through newDetailViewModel.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class DetailViewModelFactory implements Factory<DetailViewModel> {
  public final Provider<RepositoryManager> managerProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public DetailViewModelFactory(
      Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
    this.managerProvider = managerProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  @Override
  public DetailViewModel get() {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return newDetailViewModel(managerProvider.get(), threadPosterProvider.get());
  }

  public static DetailViewModelFactory create(
      Provider<RepositoryManager> managerProvider, Provider<ThreadPoster> threadPosterProvider) {
    return new DetailViewModelFactory(managerProvider, threadPosterProvider);
  }

  /** Proxies {@link DetailViewModel#DetailViewModel(RepositoryManager, ThreadPoster)}. */
  public static DetailViewModel newDetailViewModel(
      RepositoryManager manager, ThreadPoster threadPoster) {
    return new DetailViewModel(manager, threadPoster);
  }
}

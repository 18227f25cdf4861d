/*
 * Dagger factory that builds a PublicIssueTask from a repository manager and a thread poster; get
 * pulls both from their providers, while newInstance takes the values directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class ChargeUseCaseFactory implements Factory<PublicIssueTask> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public ChargeUseCaseFactory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  @Override
  public PublicIssueTask get() {
    // Both providers are read on every call, so each get builds a new task rather than handing
    // back a shared one.
    return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
  }

  public static ChargeUseCaseFactory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new ChargeUseCaseFactory(repositoryManagerProvider, threadPosterProvider);
  }

  public static PublicIssueTask newInstance(RepositoryManager repositoryManager,
      ThreadPoster threadPoster) {
    return new PublicIssueTask(repositoryManager, threadPoster);
  }
}

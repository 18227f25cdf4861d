/*
 * Creates SolicitudeTask objects from two providers, one for a repository manager and one for a
 * thread poster. get builds a task from values pulled from both providers, create wraps providers
 * in a new factory, and newInstance builds a task from values already obtained.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class SolicitudeTaskFactory implements Factory<SolicitudeTask> {
  public final Provider<RepositoryManager> repositoryProvider;

  public final Provider<ThreadPoster> threadPosterProvider;

  public SolicitudeTaskFactory(Provider<RepositoryManager> repositoryProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadPosterProvider = threadPosterProvider;
  }

  @Override
  public SolicitudeTask get() {
    // Both providers are asked again on every call, and a new task is built each time, so no
    // instance is cached here.
    return newInstance(repositoryProvider.get(), threadPosterProvider.get());
  }

  public static SolicitudeTaskFactory create(Provider<RepositoryManager> repositoryProvider,
      Provider<ThreadPoster> threadPosterProvider) {
    return new SolicitudeTaskFactory(repositoryProvider, threadPosterProvider);
  }

  public static SolicitudeTask newInstance(RepositoryManager repository, ThreadPoster threadPoster) {
    return new SolicitudeTask(repository, threadPoster);
  }
}

/*
 * Dagger-style provider for StartChargingTask. On every call, get draws a RepositoryManager and a
 * ThreadPoster from the two injected providers and builds a new task, keeping no instance between
 * calls. createInstance lets a caller that already holds both dependencies build a task directly.
 */
package unnamed;

import javax.inject.Provider;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class StartChargingTaskFactory implements Provider {
    public final Provider<RepositoryManager> repositoryManagerProvider;
    public final Provider<ThreadPoster> threadPosterProvider;

    public StartChargingTaskFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    /**
     * create only wraps the providers; nothing is resolved until get is called.
     */
    public static StartChargingTaskFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new StartChargingTaskFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static StartChargingTask createInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new StartChargingTask(repositoryManager, threadPoster);
    }

    @Override
    public StartChargingTask get() {
        return createInstance(this.repositoryManagerProvider.get(), this.threadPosterProvider.get());
    }
}

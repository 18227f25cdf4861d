package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class StartSolicitudeTaskFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    /**
     * Stores the two providers; neither is called until get() runs.
     */
    public StartSolicitudeTaskFactory(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        repositoryManagerProvider = paramProvider1;
        threadPosterProvider = paramProvider2;
    }

    public static StartSolicitudeTaskFactory create(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        return new StartSolicitudeTaskFactory(paramProvider1, paramProvider2);
    }

    public static StartSolicitudeTask newInstance(RepositoryManager paramRepositoryManager, ThreadPoster paramThreadPoster) {
        return new StartSolicitudeTask(paramRepositoryManager, paramThreadPoster);
    }

    /**
     * Every call reads both providers afresh and creates a new task. No instance is reused.
     */
    @Override
    public StartSolicitudeTask get() {
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

public final class GetEarnedBadgesUseCaseFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    /**
     * Only stores the providers; neither is called before get().
     */
    public GetEarnedBadgesUseCaseFactory(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        repositoryManagerProvider = paramProvider1;
        threadPosterProvider = paramProvider2;
    }

    public static GetEarnedBadgesUseCaseFactory create(Provider<RepositoryManager> paramProvider1, Provider<ThreadPoster> paramProvider2) {
        return new GetEarnedBadgesUseCaseFactory(paramProvider1, paramProvider2);
    }

    public static GetEarnedBadgesUseCase newInstance(RepositoryManager paramRepositoryManager, ThreadPoster paramThreadPoster) {
        return new GetEarnedBadgesUseCase(paramRepositoryManager, paramThreadPoster);
    }

    /**
     * Reads both providers on every call and returns a new use case. Nothing is cached.
     */
    @Override
    public GetEarnedBadgesUseCase get() {
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

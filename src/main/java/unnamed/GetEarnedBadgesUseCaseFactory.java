package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import javax.inject.Provider;

/**
 * Dagger factory for GetEarnedBadgesUseCase. The static create only wraps the two providers. The
 * use case is built later in get, which reads a RepositoryManager and a ThreadPoster from them and
 * passes both to newInstance, the public constructor shortcut that code without providers can
 * call.
 */
public final class GetEarnedBadgesUseCaseFactory implements Factory {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public final Provider<ThreadPoster> threadPosterProvider;

    public GetEarnedBadgesUseCaseFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.threadPosterProvider = threadPosterProvider;
    }

    public static GetEarnedBadgesUseCaseFactory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<ThreadPoster> threadPosterProvider) {
        return new GetEarnedBadgesUseCaseFactory(repositoryManagerProvider, threadPosterProvider);
    }

    public static GetEarnedBadgesUseCase newInstance(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        return new GetEarnedBadgesUseCase(repositoryManager, threadPoster);
    }

    @Override
    public GetEarnedBadgesUseCase get() {
        // Nothing is cached here: each get asks both providers again and builds a new use case.
        return newInstance(repositoryManagerProvider.get(), threadPosterProvider.get());
    }
}

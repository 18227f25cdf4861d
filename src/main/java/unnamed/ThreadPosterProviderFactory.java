package unnamed;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ThreadPoster from the account factory and a session taken from provider.
 */
public final class ThreadPosterProviderFactory implements Provider {
    public final AccountManagerFactory factory;
    public final Provider<UserSession> provider;

    public ThreadPosterProviderFactory(AccountManagerFactory factory, Provider<UserSession> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static ThreadPosterProviderFactory create(AccountManagerFactory factory, Provider<UserSession> provider) {
        return new ThreadPosterProviderFactory(factory, provider);
    }

    public static ThreadPoster provide(AccountManagerFactory factory, UserSession session) {
        return Preconditions.checkNotNull(factory.provideSession(session));
    }

    @Override
    public ThreadPoster get() {
        // Fetches the session from provider on every call and builds a new ThreadPoster each time.
        // Nothing is cached here.
        return provide(this.factory, this.provider.get());
    }
}

package unnamed;

/**
 * Builds a ThreadPoster from the account factory and a session taken from provider.
 */
public final class ThreadPosterProviderFactory implements hd7 {
    public final AccountManagerFactory factory;
    public final gd7<UserSession> provider;

    public ThreadPosterProviderFactory(AccountManagerFactory factory, gd7<UserSession> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static ThreadPosterProviderFactory create(AccountManagerFactory factory, gd7<UserSession> provider) {
        return new ThreadPosterProviderFactory(factory, provider);
    }

    public static ThreadPoster provide(AccountManagerFactory factory, UserSession session) {
        return y27.d(factory.provideSession(session));
    }

    @Override
    public ThreadPoster get() {
        // Fetches the session from provider on every call and builds a new ThreadPoster each time.
        // Nothing is cached here.
        return provide(this.factory, this.provider.get());
    }
}

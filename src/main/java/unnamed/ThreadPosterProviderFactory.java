/*
 * Provider that obtains a ThreadPoster from the injected provider on each get and passes it
 * through AccountManagerFactory.provideSession, returning the result.
 */
package unnamed;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadPosterProviderFactory implements Provider {
    public final AccountManagerFactory factory;
    public final Provider<ThreadPoster> provider;

    public ThreadPosterProviderFactory(AccountManagerFactory factory, Provider<ThreadPoster> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static ThreadPosterProviderFactory create(AccountManagerFactory factory, Provider<ThreadPoster> provider) {
        return new ThreadPosterProviderFactory(factory, provider);
    }

    public static ThreadPoster provide(AccountManagerFactory factory, ThreadPoster session) {
        // checkNotNull throws NullPointerException if provideSession returns null, so get never
        // yields null.
        return Preconditions.checkNotNull(factory.provideSession(session));
    }

    @Override
    public ThreadPoster get() {
        return provide(this.factory, this.provider.get());
    }
}

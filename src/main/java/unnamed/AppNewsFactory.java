/*
 * Supplies a NewsDataSource on demand: get takes an AppNewsRepository from the injected provider
 * and hands it to the module's provideNewsDataSource. The static provideAppNews does the same work
 * for callers that hold a module and repository but no factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.AppNewsRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppNewsFactory implements Factory {

    public final RepositoryModule module;

    public final Provider<AppNewsRepository> repositoryProvider;

    public AppNewsFactory(RepositoryModule module, Provider<AppNewsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static AppNewsFactory create(RepositoryModule module, Provider<AppNewsRepository> repositoryProvider) {
        return new AppNewsFactory(module, repositoryProvider);
    }

    public static NewsDataSource provideAppNews(RepositoryModule instance, AppNewsRepository repository) {
        // checkNotNull makes a null from the module fail right here, not later where the data
        // source is first used.
        return Preconditions.checkNotNull(instance.provideNewsDataSource(repository));
    }

    @Override
    public NewsDataSource get() {
        return provideAppNews(module, repositoryProvider.get());
    }

}

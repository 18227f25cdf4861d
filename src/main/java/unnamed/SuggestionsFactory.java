/*
 * Supplies a SuggestionApi on demand: get takes a SuggestionsRepository from the injected provider
 * and hands it to the module's provideSuggestionsDataSource. The static provideSuggestions does
 * the same work for callers that hold a module and repository but no factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.SuggestionsRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SuggestionsFactory implements Factory {

    public final RepositoryModule module;

    public final Provider<SuggestionsRepository> repositoryProvider;

    public SuggestionsFactory(RepositoryModule module, Provider<SuggestionsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SuggestionsFactory create(RepositoryModule module, Provider<SuggestionsRepository> repositoryProvider) {
        return new SuggestionsFactory(module, repositoryProvider);
    }

    public static SuggestionApi provideSuggestions(RepositoryModule instance, SuggestionsRepository repository) {
        // checkNotNull makes a null from the module fail right here, not later where the
        // suggestion source is first used.
        return Preconditions.checkNotNull(instance.provideSuggestionsDataSource(repository));
    }

    @Override
    public SuggestionApi get() {
        return provideSuggestions(module, repositoryProvider.get());
    }

}

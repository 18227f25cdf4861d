/*
 * Supplies a SurveyService for Dagger injection: get takes a SurveyRepository from the provider
 * and passes it to the module's provideSurveyService, with the result run through
 * Preconditions2.checkNotNullFromProvides. The static create and provideSurveyService let
 * generated code build the factory or the value without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import com.prinevio.azkarga.data.repository.SurveyRepository;
import javax.inject.Provider;

public final class SurveyFactory implements Factory
{
    public final RepositoryModule module;
    public final Provider<SurveyRepository> repositoryProvider;
    
    public SurveyFactory(final RepositoryModule module, final Provider<SurveyRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }
    
    public static SurveyFactory create(final RepositoryModule repositoryModule, final Provider<SurveyRepository> provider) {
        return new SurveyFactory(repositoryModule, provider);
    }
    
    public static SurveyService provideSurveyService(final RepositoryModule repositoryModule, final SurveyRepository surveyRepository) {
        return Preconditions2.checkNotNullFromProvides(repositoryModule.provideSurveyService(surveyRepository));
    }
    
    @Override
    public SurveyService get() {
        // Each call asks the provider for a repository, so whether callers share one repository
        // depends on how that provider is scoped.
        return provideSurveyService(this.module, this.repositoryProvider.get());
    }
}

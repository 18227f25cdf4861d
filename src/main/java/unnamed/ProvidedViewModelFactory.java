/*
 * Supplies a login view model for dependency injection. Each get call pulls values from four
 * providers and passes them to the module's createLoginViewModel, and the result goes through
 * CheckedProvider.checkProvided before it is returned. create builds the factory itself, and
 * newInstance builds the view model from dependencies that are already resolved.
 */
package unnamed;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ProvidedViewModelFactory implements Provider {

    public final ViewModelFactoryModule module;

    public final Provider<OauthAuthorizeTask> firstRepository;
    public final Provider<TokenRefreshTask> secondRepository;
    public final Provider<LoginTask> tracker;
    public final Provider<CredentialsLoader> settings;

    public ProvidedViewModelFactory(ViewModelFactoryModule module, Provider<OauthAuthorizeTask> firstRepository, Provider<TokenRefreshTask> secondRepository, Provider<LoginTask> tracker, Provider<CredentialsLoader> settings){
        this.module = module;
        this.firstRepository = firstRepository;
        this.secondRepository = secondRepository;
        this.tracker = tracker;
        this.settings = settings;
    }

    @Override
    public ViewModel get(){
        // The providers are queried on every call, so whether a dependency is shared between view
        // models depends on how each provider scopes it.
        return newInstance(this.module, this.firstRepository.get(), this.secondRepository.get(), this.tracker.get(), this.settings.get());
    }

    public static ProvidedViewModelFactory create(ViewModelFactoryModule module, Provider<OauthAuthorizeTask> firstRepository,Provider<TokenRefreshTask> secondRepository, Provider<LoginTask> tracker,Provider<CredentialsLoader> settings){
        return new ProvidedViewModelFactory(module,firstRepository,secondRepository, tracker, settings);
    }

    public static ViewModel newInstance(ViewModelFactoryModule module, OauthAuthorizeTask firstRepository, TokenRefreshTask secondRepository, LoginTask tracker, CredentialsLoader settings){
        return CheckedProvider.checkProvided(module.createLoginViewModel(firstRepository, secondRepository, tracker, settings));
    }

}

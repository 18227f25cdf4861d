package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Supplies the login view model by passing four resolved dependencies to the module.
 */
public final class ProvidedViewModelFactory implements hd7 {

    public final ViewModelFactoryModule module;

    public final gd7<OauthAuthorizeTask> firstRepository;
    public final gd7<TokenRefreshTask> secondRepository;
    public final gd7<LoginTask> tracker;
    public final gd7<CredentialsLoader> settings;

    public ProvidedViewModelFactory(ViewModelFactoryModule module, gd7<OauthAuthorizeTask> firstRepository, gd7<TokenRefreshTask> secondRepository, gd7<LoginTask> tracker, gd7<CredentialsLoader> settings){
        this.module = module;
        this.firstRepository = firstRepository;
        this.secondRepository = secondRepository;
        this.tracker = tracker;
        this.settings = settings;
    }

    @Override
    public ViewModel get(){
        return newInstance(this.module, this.firstRepository.get(), this.secondRepository.get(), this.tracker.get(), this.settings.get());
    }

    public static ProvidedViewModelFactory create(ViewModelFactoryModule module, gd7<OauthAuthorizeTask> firstRepository,gd7<TokenRefreshTask> secondRepository, gd7<LoginTask> tracker,gd7<CredentialsLoader> settings){
        return new ProvidedViewModelFactory(module,firstRepository,secondRepository, tracker, settings);
    }

    public static ViewModel newInstance(ViewModelFactoryModule module, OauthAuthorizeTask firstRepository, TokenRefreshTask secondRepository, LoginTask tracker, CredentialsLoader settings){
        // The module's result passes through CheckedProvider.checkProvided before it is returned.
        return CheckedProvider.checkProvided(module.createLoginViewModel(firstRepository, secondRepository, tracker, settings));
    }

}

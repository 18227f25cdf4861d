/*
 * Supplies a session view model through the module's createSessionViewModel, checked by
 * CheckedProvider.checkProvided before it is returned.
 */
package unnamed;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ViewModelProviderFactory2 implements Provider {

    public final ViewModelFactoryModule module;
    public final Provider<SessionSource> provider;
    public final Provider<CredentialsLoader> sessionRepository;

    public ViewModelProviderFactory2(ViewModelFactoryModule module, Provider<SessionSource> provider, Provider<CredentialsLoader> sessionRepository){
        this.module = module;
        this.provider = provider;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public ViewModel get(){
        // The SessionSource provider is passed on unresolved, while the credentials loader is
        // resolved here. Only sessionRepository.get runs on each call, and resolving SessionSource
        // is left to createSessionViewModel's result.
        return newInstance(module, this.provider, this.sessionRepository.get());
    }

   public static ViewModelProviderFactory2 create(ViewModelFactoryModule module, Provider<SessionSource> provider, Provider<CredentialsLoader> sessionRepository){
        return new ViewModelProviderFactory2(module,provider,sessionRepository);
   }

   public static ViewModel newInstance(ViewModelFactoryModule module, Provider<SessionSource> provider, CredentialsLoader sessionRepository) {
        return CheckedProvider.checkProvided(module.createSessionViewModel(provider, sessionRepository));
   }
}

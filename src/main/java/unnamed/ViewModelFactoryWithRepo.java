/*
 * A Dagger factory that yields a ViewModel from the module's createPlanesViewModel. On each get
 * call, it feeds that method a GetPlanesUseCase and a CredentialsLoader pulled from the two
 * providers. provideViewModel is the static path for ready values and also checks the module's
 * result.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactoryWithRepo implements Factory<ViewModel> {
    public final ViewModelFactoryModule module;

    public final Provider<GetPlanesUseCase> repositoryProvider;

    public final Provider<CredentialsLoader> dependencyProvider;

    public ViewModelFactoryWithRepo(ViewModelFactoryModule viewModelFactoryModule, Provider<GetPlanesUseCase> repositoryProvider, Provider<CredentialsLoader> dependencyProvider) {
        this.module = viewModelFactoryModule;
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ViewModelFactoryWithRepo create(ViewModelFactoryModule viewModelFactoryModule, Provider<GetPlanesUseCase> repositoryProvider, Provider<CredentialsLoader> dependencyProvider) {
        return new ViewModelFactoryWithRepo(viewModelFactoryModule, repositoryProvider, dependencyProvider);
    }

    public static ViewModel provideViewModel(ViewModelFactoryModule viewModelFactoryModule, GetPlanesUseCase getPlanesUseCase, CredentialsLoader credentialsLoader) {
        // A null ViewModel from the module is rejected here rather than passed on.
        ViewModel viewModel = Preconditions.checkNotNullFromProvides(viewModelFactoryModule.createPlanesViewModel(getPlanesUseCase, credentialsLoader));
        return viewModel;
    }

    @Override
    public ViewModel get() {
        // The providers and the module are consulted on every get, so no ViewModel is cached by
        // this factory.
        ViewModel viewModel = provideViewModel(this.module, this.repositoryProvider.get(), this.dependencyProvider.get());
        return viewModel;
    }
}

/*
 * A Dagger factory that yields a ViewModel from the module's createDependencyViewModel. Each get
 * call feeds it fresh values from the two providers. provideViewModel is the static path for ready
 * values and also checks the module's result.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory implements Factory<ViewModel> {
    public final Provider<ViewModelDependency> firstProvider;

    public final ViewModelFactoryModule module;

    public final Provider<CredentialsLoader> secondProvider;

    public ViewModelFactory(ViewModelFactoryModule viewModelFactoryModule, Provider<ViewModelDependency> firstProvider, Provider<CredentialsLoader> secondProvider) {
        this.module = viewModelFactoryModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ViewModelFactory create(ViewModelFactoryModule viewModelFactoryModule, Provider<ViewModelDependency> firstProvider, Provider<CredentialsLoader> secondProvider) {
        return new ViewModelFactory(viewModelFactoryModule, firstProvider, secondProvider);
    }

    public static ViewModel provideViewModel(ViewModelFactoryModule viewModelFactoryModule, ViewModelDependency dependency, CredentialsLoader credentialsLoader) {
        // A null result from the module is rejected here rather than returned to the caller.
        ViewModel viewModel = Preconditions.checkNotNullFromProvides(viewModelFactoryModule.createDependencyViewModel(dependency, credentialsLoader));
        return viewModel;
    }

    @Override
    public ViewModel get() {
        // Both providers are read and the module is called anew on every get, so each call yields
        // the module's current result.
        ViewModel viewModel = ViewModelFactory.provideViewModel(this.module, this.firstProvider.get(), this.secondProvider.get());
        return viewModel;
    }
}

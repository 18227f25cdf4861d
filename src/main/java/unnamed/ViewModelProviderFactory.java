package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Supplies a ViewModel from the stored module. Each get asks the module to create a ViewModel and
 * returns it only after CheckedProvider.checkProvided has been applied, so nothing is cached
 * between calls.
 */
public final class ViewModelProviderFactory implements Factory {
    public final ViewModelFactoryModule owner;

    public ViewModelProviderFactory(ViewModelFactoryModule paramViewModelFactoryModule) {
        this.owner = paramViewModelFactoryModule;
    }

    public static ViewModelProviderFactory create(ViewModelFactoryModule paramViewModelFactoryModule) {
        return new ViewModelProviderFactory(paramViewModelFactoryModule);
    }

    public static ViewModel provideViewModel(ViewModelFactoryModule paramViewModelFactoryModule) {
        return CheckedProvider.checkProvided(paramViewModelFactoryModule.createViewModel());
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.owner);
    }
}

/*
 * Resolves the map of view model classes to providers on each get call and wraps it in a new
 * ScreenViewModelFactory. The static create and newInstance mirror this path for callers that
 * build the provider or the factory directly.
 */
package unnamed;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Builds a ScreenViewModelFactory from a map of view model classes to their providers.
 */
public final class ViewModelFactoryFactory implements Provider {

    /**
     * The map is held behind a provider, so it is only resolved when get runs.
     */
    public final Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> viewModelProviders){
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public ScreenViewModelFactory get() {
        return newInstance(this.viewModelProviders.get());
    }

    public static ViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> viewModelProviders){
        return new ViewModelFactoryFactory(viewModelProviders);
    }

    public static ScreenViewModelFactory newInstance(Map<Class<? extends ViewModel>,Provider<ViewModel>> viewModelProviders){
        return new ScreenViewModelFactory(viewModelProviders);
    }
}

package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Builds a ViewModelFactory2 from a map of view model classes to their providers.
 */
public final class ViewModelFactoryFactory implements hd7 {

    public final gd7<Map<Class<? extends ViewModel>,gd7<ViewModel>>> viewModelProviders;

    public ViewModelFactoryFactory(gd7<Map<Class<? extends ViewModel>,gd7<ViewModel>>> viewModelProviders){
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public ViewModelFactory2 get() {
        return newInstance(this.viewModelProviders.get());
    }

    public static ViewModelFactoryFactory create(gd7<Map<Class<? extends ViewModel>,gd7<ViewModel>>> viewModelProviders){
        return new ViewModelFactoryFactory(viewModelProviders);
    }

    public static ViewModelFactory2 newInstance(Map<Class<? extends ViewModel>,gd7<ViewModel>> viewModelProviders){
        return new ViewModelFactory2(viewModelProviders);
    }
}

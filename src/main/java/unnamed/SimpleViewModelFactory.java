/*
 * Both get and the static provide return the module's createEmptyViewModel result after
 * CheckedProvider.checkNotNull. The factory takes no other dependencies.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class SimpleViewModelFactory implements Factory {
  public final ViewModelFactoryModule module;

  public SimpleViewModelFactory(ViewModelFactoryModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provide(module);
  }

  public static SimpleViewModelFactory create(ViewModelFactoryModule module) {
    return new SimpleViewModelFactory(module);
  }

  public static ViewModel provide(ViewModelFactoryModule instance) {
    return CheckedProvider.checkNotNull(instance.createEmptyViewModel());
  }
}

/*
 * Static setters that write dependencies directly into fields of a
 * RegisterCardNewProductsActivity, one field per method, with no checks and no ordering between
 * them. Parameter names do not decide the target field: viewModelFactory is stored in
 * flowController, navigator in productsViewModel, and tracker in viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity;

public final class RegisterCardNewProductsInjector implements Holder<RegisterCardNewProductsActivity> {
  public static void injectAccountManager(RegisterCardNewProductsActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectViewModelFactory(RegisterCardNewProductsActivity instance,
      InspirationalPhraseNavigator viewModelFactory) {
    instance.flowController = viewModelFactory;
  }

  public static void injectNavigator(RegisterCardNewProductsActivity instance,
      InspirationalPhraseViewModel navigator) {
    instance.productsViewModel = navigator;
  }

  public static void injectTracker(RegisterCardNewProductsActivity instance,
      ScreenViewModelFactory tracker) {
    instance.viewModelFactory = tracker;
  }
}

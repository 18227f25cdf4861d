/*
 * Static setters that assign a view model factory and an account manager directly to fields of a
 * MyPrinevioFragment, with no null checks, so each call overwrites whatever was set before.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment;

public final class MyAccountFragmentInjector implements Holder<MyPrinevioFragment> {
  public static void injectViewModelFactory(MyPrinevioFragment instance,
      ScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAccountManager(MyPrinevioFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}

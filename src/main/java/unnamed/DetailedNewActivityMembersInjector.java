/*
 * Writes dependencies into a DetailedNewActivity from outside that class: each static method
 * assigns one value straight to the matching field of the given instance.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity;

public final class DetailedNewActivityMembersInjector implements Holder<DetailedNewActivity> {
  public static void injectAccountManager(DetailedNewActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectViewModelFactory(DetailedNewActivity instance,
      ScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Writes dependencies into a MoreMobilityFragment from outside that class: each static method
 * assigns one value straight to the matching field of the given instance.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.moremobility.fragment.MoreMobilityFragment;

public final class MoreMobilityFragmentMembersInjector implements Holder<MoreMobilityFragment> {
  public static void injectAccountManager(MoreMobilityFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectViewModelFactory(MoreMobilityFragment instance,
      ScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Static setters that write injected dependencies straight into a DashboardActivity's fields, one
 * field per method. The names differ from their targets: injectNavigationHelper sets
 * inspirationalPhraseManager, injectSessionHelper sets inspirationalPhraseViewModel, and
 * injectUserHelper sets viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.dashboard.DashboardActivity;

public final class DashboardActivityMembersInjector implements Holder<DashboardActivity> {
  public static void injectAccountManager(DashboardActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectNavigationHelper(DashboardActivity instance,
      InspirationalPhraseNavigator navigationHelper) {
    instance.inspirationalPhraseManager = navigationHelper;
  }

  public static void injectSessionHelper(DashboardActivity instance,
      InspirationalPhraseViewModel sessionHelper) {
    instance.inspirationalPhraseViewModel = sessionHelper;
  }

  public static void injectUserHelper(DashboardActivity instance, ScreenViewModelFactory userHelper) {
    instance.viewModelFactory = userHelper;
  }
}

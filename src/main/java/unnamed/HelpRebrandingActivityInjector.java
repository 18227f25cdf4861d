/*
 * Static setters that each assign one dependency directly to a HelpRebrandingActivity field, with
 * no checks and no required order. Each argument lands in the field named in its body, whatever
 * the parameter is called: viewModelFactory goes to inspirationalPhraseManager, navigator to
 * inspirationalPhraseViewModel, and tracker to viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;

public final class HelpRebrandingActivityInjector implements Holder<HelpRebrandingActivity> {
  public static void injectAccountManager(HelpRebrandingActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectViewModelFactory(HelpRebrandingActivity instance,
      InspirationalPhraseNavigator viewModelFactory) {
    instance.inspirationalPhraseManager = viewModelFactory;
  }

  public static void injectNavigator(HelpRebrandingActivity instance,
      InspirationalPhraseViewModel navigator) {
    instance.inspirationalPhraseViewModel = navigator;
  }

  public static void injectTracker(HelpRebrandingActivity instance, ScreenViewModelFactory tracker) {
    instance.viewModelFactory = tracker;
  }
}

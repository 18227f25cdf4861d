/*
 * Writes each dependency into the activity's fields; the parameter names differ from the targets:
 * dataSource goes to presenter, presenter to viewModel, navigator to viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.startcharging.MoreInformationActivity;

public final class MoreInformationActivityInjector implements Holder<MoreInformationActivity> {
  /**
   * Each method sets one field and nothing else, so they may run in any order, but all before the
   * fields are used.
   */
  public static void injectDataSource(MoreInformationActivity instance, InspirationalPhraseNavigator dataSource) {
    instance.presenter = dataSource;
  }

  public static void injectPresenter(MoreInformationActivity instance, InspirationalPhraseViewModel presenter) {
    instance.viewModel = presenter;
  }

  public static void injectNavigator(MoreInformationActivity instance, ScreenViewModelFactory navigator) {
    instance.viewModelFactory = navigator;
  }

  public static void injectAccountManager(MoreInformationActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}

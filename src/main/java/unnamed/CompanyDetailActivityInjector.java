/*
 * Static setters that write dependencies straight into public fields of a CompanyDetailActivity,
 * one field per method, with no null checks and no required call order. Method and parameter names
 * do not match the fields they fill: injectPresenter sets inspirationalPhraseManager and
 * injectNavigator sets inspirationalPhraseViewModel.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;

public final class CompanyDetailActivityInjector implements Holder<CompanyDetailActivity> {
  public static void injectAccountManager(CompanyDetailActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPresenter(CompanyDetailActivity instance,
      InspirationalPhraseNavigator presenter) {
    instance.inspirationalPhraseManager = presenter;
  }

  public static void injectNavigator(CompanyDetailActivity instance,
      InspirationalPhraseViewModel navigator) {
    instance.inspirationalPhraseViewModel = navigator;
  }

  public static void injectViewModelFactory(CompanyDetailActivity instance,
      ScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import dagger.MembersInjector;

/**
 * Each method writes one activity field directly. These fields must stay reachable from this
 * package and be set before the activity uses them.
 */
public final class CompanyDetailActivityInjector implements MembersInjector<CompanyDetailActivity> {
  public static void injectAccountManager(CompanyDetailActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPresenter(CompanyDetailActivity instance,
      ViewModelFactory presenter) {
    instance.inspirationalPhraseManager = presenter;
  }

  public static void injectNavigator(CompanyDetailActivity instance,
      SessionManager2 navigator) {
    instance.inspirationalPhraseViewModel = navigator;
  }

  public static void injectViewModelFactory(CompanyDetailActivity instance,
      Dispatcher viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

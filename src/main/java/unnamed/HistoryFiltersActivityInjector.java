/*
 * Static member-injection helpers for HistoryFiltersActivity. Each one writes a single dependency
 * straight into the activity's field with no null check. None depends on another, so they can run
 * in any order.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.history.HistoryFiltersActivity;

public final class HistoryFiltersActivityInjector implements Holder<HistoryFiltersActivity> {
   public static void injectFirstDependency(HistoryFiltersActivity instance, AccountManager accountManager) {
      instance.accountManager = accountManager;
   }

   public static void injectThirdDependency(HistoryFiltersActivity instance, InspirationalPhraseViewModel historyViewModel) {
      instance.historyViewModel = historyViewModel;
   }

   public static void injectForthDependency(HistoryFiltersActivity instance, ScreenViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   /**
    * The navigator argument is stored in a field named historyListHelper.
    */
   public static void injectSecondDependency(HistoryFiltersActivity instance, InspirationalPhraseNavigator historyListHelper) {
      instance.historyListHelper = historyListHelper;
   }
}

/*
 * Static injection points that write dependencies straight into fields of the activity. Each
 * method only assigns its argument, replacing any earlier value. injectCoordinator stores the
 * InspirationalPhraseNavigator in plansFlowHelper, and injectNavigator stores the
 * InspirationalPhraseViewModel in plansViewModel.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsBasicNoContracActivity;

public final class NewProductsBasicNoContracInjector implements Holder<NewProductsBasicNoContracActivity> {
   public static void injectViewModel(NewProductsBasicNoContracActivity activity, ScreenViewModelFactory viewModelFactory) {
      activity.viewModelFactory = viewModelFactory;
   }

   public static void injectAccountManager(NewProductsBasicNoContracActivity activity, AccountManager accountManager) {
      activity.accountManager = accountManager;
   }

   public static void injectCoordinator(NewProductsBasicNoContracActivity activity, InspirationalPhraseNavigator plansFlowHelper) {
      activity.plansFlowHelper = plansFlowHelper;
   }

   public static void injectNavigator(NewProductsBasicNoContracActivity activity, InspirationalPhraseViewModel plansViewModel) {
      activity.plansViewModel = plansViewModel;
   }
}

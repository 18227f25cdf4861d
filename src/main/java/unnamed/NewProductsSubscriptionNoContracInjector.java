/*
 * Static injection points that write dependencies straight into fields of the activity. Each
 * method only assigns its argument, replacing any earlier value. injectCoordinator stores the
 * InspirationalPhraseNavigator in newProductsIntentFactory, and injectNavigator stores the
 * InspirationalPhraseViewModel in newProductsTipsplanViewModel.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionNoContracActivity;

public final class NewProductsSubscriptionNoContracInjector implements Holder<NewProductsSubscriptionNoContracActivity> {
   public static void injectViewModel(NewProductsSubscriptionNoContracActivity activity, ScreenViewModelFactory viewModelFactory) {
      activity.viewModelFactory = viewModelFactory;
   }

   public static void injectAccountManager(NewProductsSubscriptionNoContracActivity activity, AccountManager accountManager) {
      activity.accountManager = accountManager;
   }

   public static void injectCoordinator(NewProductsSubscriptionNoContracActivity activity, InspirationalPhraseNavigator stateManager) {
      activity.newProductsIntentFactory = stateManager;
   }

   public static void injectNavigator(NewProductsSubscriptionNoContracActivity activity, InspirationalPhraseViewModel newProductsViewModel) {
      activity.newProductsTipsplanViewModel = newProductsViewModel;
   }
}

/*
 * Static setters that write dependencies straight into fields of a
 * NewProductsSubscriptionActivity, one field per method, with no checks, so null is stored as
 * given. The field filled follows the parameter type rather than the method name:
 * injectViewModelFactory fills plansFlowHelper, injectSessionManager fills plansViewModel, and
 * injectDispatcher fills viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionActivity;

public final class NewProductsSubscriptionActivityMembersInjector implements Holder<NewProductsSubscriptionActivity> {
    public static void injectAccountManager(NewProductsSubscriptionActivity instance, AccountManager accountManagerProvider) {
        instance.accountManager = accountManagerProvider;
    }

    public static void injectViewModelFactory(NewProductsSubscriptionActivity instance, InspirationalPhraseNavigator viewModelFactoryProvider) {
        instance.plansFlowHelper = viewModelFactoryProvider;
    }

    public static void injectSessionManager(NewProductsSubscriptionActivity instance, InspirationalPhraseViewModel sessionManagerProvider) {
        instance.plansViewModel = sessionManagerProvider;
    }

    public static void injectDispatcher(NewProductsSubscriptionActivity instance, ScreenViewModelFactory dispatcherProvider) {
        instance.viewModelFactory = dispatcherProvider;
    }
}

/*
 * Static helpers that assign an account manager and a view-model factory directly to the benefits
 * activity's fields. These fields must be filled before the activity reads them, and nothing here
 * checks for null.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity;

public final class MyPrinevioBenefitsActivityMembersInjector implements Holder<MyPrinevioBenefitsActivity> {
    public static void injectAccountManager(MyPrinevioBenefitsActivity myPrinevioBenefitsActivity, AccountManager accountManager) {
        myPrinevioBenefitsActivity.accountManager = accountManager;
    }

    public static void injectFactory(MyPrinevioBenefitsActivity myPrinevioBenefitsActivity, ScreenViewModelFactory viewModelFactory) {
        myPrinevioBenefitsActivity.viewModelFactory = viewModelFactory;
    }
}

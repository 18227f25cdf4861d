/*
 * Member injection for a recharge tab fragment. Two static methods assign an account manager and a
 * view model factory directly to the fragment's fields, with no checks.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;

public final class TabRechargeFragmentMembersInjector implements Holder<TabRechargeFragment> {
    public static void injectAccountManager(TabRechargeFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectViewModelFactory(TabRechargeFragment instance,
                                              ScreenViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

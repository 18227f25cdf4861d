/*
 * Member injection for a recharge confirmation fragment. The static method writes the given view
 * model factory straight into the fragment's field.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationCashInFragment;

public final class RechargeConfirmationCashInFragmentMembersInjector
        implements
        Holder<RechargeConfirmationCashInFragment> {
    public static void injectViewModelFactory(RechargeConfirmationCashInFragment instance,
                                              ScreenViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

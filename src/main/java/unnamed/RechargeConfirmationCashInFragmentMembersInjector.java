package unnamed;

import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationCashInFragment;
import dagger.MembersInjector;

public final class RechargeConfirmationCashInFragmentMembersInjector
        implements
        MembersInjector<RechargeConfirmationCashInFragment> {
    /**
     * The fragment lives in another package, so viewModelFactory must stay public for this direct
     * assignment.
     */
    public static void injectViewModelFactory(RechargeConfirmationCashInFragment instance,
                                              ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

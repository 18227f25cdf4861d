/*
 * Static helpers that place dependencies straight into public fields of a
 * PaymentMethodRebrandingActivity. Each helper takes the target instance first and assigns one
 * field, so each must run before the activity uses that field. The field filled follows the
 * parameter rather than the method name: injectTrackingService, for example, fills
 * viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingActivity;

public final class PaymentMethodRebrandingActivityInjector implements Holder<PaymentMethodRebrandingActivity> {
    public static void injectAccountManager(PaymentMethodRebrandingActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectRechargeUseCase(PaymentMethodRebrandingActivity instance, InspirationalPhraseNavigator inspirationalPhraseManager) {
        instance.inspirationalPhraseManager = inspirationalPhraseManager;
    }

    public static void injectDebtUseCase(PaymentMethodRebrandingActivity instance, InspirationalPhraseViewModel inspirationalPhraseViewModel) {
        instance.inspirationalPhraseViewModel = inspirationalPhraseViewModel;
    }

    public static void injectTrackingService(PaymentMethodRebrandingActivity instance, ScreenViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

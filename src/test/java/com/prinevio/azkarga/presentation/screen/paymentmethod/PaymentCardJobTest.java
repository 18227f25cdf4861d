package com.prinevio.azkarga.presentation.screen.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;

import example.gateway.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CacheDataStore;

/** F1 and F2: the payment card screen registers a card on the gateway page and removes the stored card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedInBackend.PostingWebView.class)
public class PaymentCardJobTest {

    private SignedInBackend signed;
    private PaymentGatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        signed.backend.setMerchant("merchant-licence", "999008881", "1", "978", "https://app.example/tpv");
        // the country chosen on first run: Spain
        CacheDataStore.getInstance(AzkargaApplication.getAppContext()).setSocietyId(1);
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("tpvv.gateway.url");
        signed.stop();
    }

    private static View modal(PaymentMethodRebrandingActivity screen) {
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("modal_payment_method")).requireView();
    }

    /** Asks to change the card, accepts the warning and goes through the gateway page with the backend's order. */
    private PaymentMethodRebrandingActivity changeCard() throws Exception {
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        PaymentMethodRebrandingActivity screen = Robolectric.buildActivity(PaymentMethodRebrandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("4242", ((TextView) screen.findViewById(R.id.payment_method_description)).getText().toString().replaceAll(".*(\\d{4})$", "$1"));

        screen.findViewById(R.id.change_card_button).performClick();
        View warning = modal(screen);
        assertEquals(screen.getString(R.string.txt_dialog_warning_delete_desc),
                ((TextView) warning.findViewById(R.id.modalDescriptionText)).getText().toString());
        warning.findViewById(R.id.modalLinkButton1).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewPaymentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, signed.backend.payOrders.size());
        SignedInBackend.payOnGatewayPage(started, gateway);
        return screen;
    }

    @Test
    public void acceptedCardOpensTheFinishScreen() throws Exception {
        gateway.acceptPayments(true);
        PaymentMethodRebrandingActivity screen = changeCard();
        Intent finish = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), finish.getComponent().getClassName());
    }

    @Test
    public void refusedCardLeavesTheStoredOne() throws Exception {
        PaymentMethodRebrandingActivity screen = changeCard();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete_card_link).getVisibility());
    }

    @Test
    public void removesTheStoredCardAfterConfirming() throws Exception {
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        PaymentMethodRebrandingActivity screen = Robolectric.buildActivity(PaymentMethodRebrandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete_card_link).getVisibility());

        screen.findViewById(R.id.delete_card_link).performClick();
        View confirm = modal(screen);
        assertEquals(screen.getString(R.string.txt_payment_method_delete_desc),
                ((TextView) confirm.findViewById(R.id.modalDescriptionText)).getText().toString());
        confirm.findViewById(R.id.modalLinkButton1).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(signed.backend.card(SignedInBackend.EMAIL));
        assertEquals(FinishScreenActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, screen.findViewById(R.id.delete_card_link).getVisibility());

    }
}

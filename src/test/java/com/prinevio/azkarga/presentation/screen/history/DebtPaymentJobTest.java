package com.prinevio.azkarga.presentation.screen.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.PendingPaymentFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;

import example.gateway.PaymentGatewayStandIn;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.FeatureFlags;

/** Charging at a spot with a pending debt opens the pending-payment sheet; the debt (also reached from the history tab) is paid on the card gateway, whose notice settles it on the backend; the opener hears it is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedInBackend.PostingWebView.class)
public class DebtPaymentJobTest {

    private SignedInBackend signed;
    private PaymentGatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        FeatureFlags.instance = null; // a fresh process's flags: no history screen is opening
        gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        signed.backend.setMerchant("merchant-licence", "999008881", "1", "978", "https://app.example/tpv");
        signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-12-01T10:00:00", 7.25, true);
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-12-02T10:00:00", 5.0, true);
        signed.backend.addChargePoint(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41));
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        gateway.stop();
        System.clearProperty("tpvv.gateway.url");
        signed.stop();
    }

    /** The charge button of a spot's sheet opens the pending-payment sheet, whose pay button opens the debt screen. */
    private Intent fromSpotSheet(MainActivity main) throws Exception {
        TabRechargeFragment tab = MapBackend.child(MapSpotsJobTest.openSheetOfFirstSpot(main).getChildFragmentManager().getFragments(), TabRechargeFragment.class);
        // the user pulls the sheet up to its buttons
        BottomSheetBehavior.from(tab.binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        tab.binding.cancelButton.requestRectangleOnScreen(new Rect(0, 0, tab.binding.cancelButton.getWidth(), tab.binding.cancelButton.getHeight()), true);
        Tap.shown(tab.binding.cancelButton);
        ShadowLooper.idleMainLooper();
        PendingPaymentFragment sheet = (PendingPaymentFragment) main.getSupportFragmentManager().findFragmentByTag("PendingPaymentFragment");
        assertEquals(main.getString(R.string.history_debt_message), ((TextView) sheet.getDialog().findViewById(R.id.navigation_selection_detail_text)).getText().toString());
        Tap.shown(sheet.getDialog().findViewById(R.id.pending_payment_pay_button));
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The debt bubble of the main screen's history tab opens the debt screen. */
    private Intent fromHistoryTab(MainActivity main) {
        // the bubble shows for an account the backend reports as a debtor
        SignedInBackend.await(() -> main.accountManager.getNewAccount().getValue() != null);
        HistoryFragment history = HistoryFilterJobTest.openHistoryTab(main);
        Tap.shown(history.binding.debtBubble.findViewById(R.id.bubbleAction));
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Opens the debt screen as the opener does and pays on the gateway page. */
    private DebtActivity payDebt(Intent opened) throws Exception {
        assertEquals(DebtActivity.class.getName(), opened.getComponent().getClassName());
        DebtActivity screen = Robolectric.buildActivity(DebtActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(String.format(Locale.getDefault(), screen.getString(R.string.debt_total), 12.25f), screen.totalText.getText().toString());
        assertTrue(screen.payButton.isEnabled());

        Tap.shown(screen.payButton);
        ShadowLooper.idleMainLooper();
        JsonObject order = signed.backend.payOrders.values().iterator().next();
        assertEquals(12.25, order.get("amount").getAsDouble(), 1e-9);

        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewPaymentActivity.class.getName(), started.getComponent().getClassName());
        SignedInBackend.payOnGatewayPage(started, gateway);
        return screen;
    }

    /** What the backend owes the account now. */
    private double debt() throws Exception {
        return JsonParser.parseString(signed.get("appuser/getDebt")).getAsJsonObject().get("totalDebt").getAsDouble();
    }

    @Test
    public void paidDebtFromTheSpotSheetIsSettledAndClosesTheSheet() throws Exception {
        gateway.acceptPayments(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = fromSpotSheet(main);
        DebtActivity screen = payDebt(opened);
        // the gateway told the backend of the payment, which settled the debt
        assertEquals(0, debt(), 1e-9);
        assertEquals(5001, Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // the sheet hears it and closes
        Shadows.shadowOf(main).receiveResult(opened, 5001, null);
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PendingPaymentFragment"));
    }

    @Test
    public void refusedPaymentKeepsTheDebtOpenToRetry() throws Exception {
        DebtActivity screen = payDebt(fromHistoryTab(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(12.25, debt(), 1e-9);
        assertFalse(screen.isFinishing());
        assertTrue(screen.payButton.isEnabled());
    }
}

package com.prinevio.azkarga.presentation.screen.reservation;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity;
import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingJobTest;

import example.gateway.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The reserve button of a spot's sheet opens the reservation; its fee is paid on the card gateway, and the socket is booked and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedInBackend.PostingWebView.class)
public class ReservationJobTest {

    private SignedInBackend signed;
    private PaymentGatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        signed.backend.setMerchant("merchant-licence", "999008881", "1", "978", "https://app.example/tpv");
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        // a spot open in shop hours only
        signed.backend.addChargePoint(JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("VEINTICUATRO_HORAS", "SUJETO_HORARIO_COMERCIAL")).getAsJsonObject());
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

    @Test
    public void reservationWithAFeeIsPaidBookedAndConfirmed() throws Exception {
        gateway.acceptPayments(true);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabRechargeFragment tab = MapBackend.child(MapSpotsJobTest.openSheetOfFirstSpot(host).getChildFragmentManager().getFragments(), TabRechargeFragment.class);
        assertEquals(View.VISIBLE, tab.binding.confirmButton.getVisibility());
        // the user pulls the sheet up to its buttons
        BottomSheetBehavior.from(tab.binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        tab.binding.confirmButton.requestRectangleOnScreen(new Rect(0, 0, tab.binding.confirmButton.getWidth(), tab.binding.confirmButton.getHeight()), true);
        Tap.shown(tab.binding.confirmButton);
        // a notice tells of the spot's opening hours before the reservation opens; the user accepts it
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("Atención", ((TextView) notice.findViewById(R.id.actionDialog_titleView)).getText().toString());
        assertEquals(host.getString(R.string.access_limited_hours), ((TextView) notice.findViewById(R.id.actionDialog_descriptionView)).getText().toString());
        Tap.shown(notice.findViewById(R.id.actionDialog_tertiaryButton));
        ReservationActivity screen = Robolectric.buildActivity(ReservationActivity.class, MapBackend.started(host, ReservationActivity.class)).setup().get();
        MapBackend.await(() -> screen.binding.confirmButton.isEnabled());
        Tap.shown(screen.binding.confirmButton);
        SignedInBackend.payOnGatewayPage(MapBackend.started(screen, WebViewPaymentActivity.class), gateway);

        Intent next = MapBackend.started(screen, RechargeAndReserveOKActivity.class);
        assertEquals(42L, next.getLongExtra("charginSpotId", 0));
        StartChargingJobTest.successScreen(next, R.string.header_reserve);
        JsonObject booked = JsonParser.parseString(signed.get("appuseroperation/getUserReservation")).getAsJsonObject();
        assertEquals(7L, booked.get("physicalSocketId").getAsLong());
        assertEquals(42L, booked.get("cuprId").getAsLong());

        // a moment later the user reserves again in the same run: the reservation opens afresh, ready to confirm
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Tap.shown(tab.binding.confirmButton);
        Tap.shown(ShadowDialog.getLatestDialog().findViewById(R.id.actionDialog_tertiaryButton));
        ReservationActivity again = Robolectric.buildActivity(ReservationActivity.class, MapBackend.started(host, ReservationActivity.class)).setup().get();
        MapBackend.await(() -> again.binding.confirmButton.isEnabled());
    }

    /** Signed out, the user taps Reserve on the spot's sheet: the reservation opens for the map's result (request 5000), as the sheet's own does; after the login there, the fee and the success screen's link, the spot's sheet is open once. */
    @Test
    public void signedOutReservationOpensForTheMapsResult() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drawer.open(host);
        Tap.shown(host.findViewById(R.id.action_logout));
        ShadowLooper.idleMainLooper();
        TabRechargeFragment tab = MapBackend.child(MapSpotsJobTest.openSheetOfFirstSpot(host).getChildFragmentManager().getFragments(), TabRechargeFragment.class);
        BottomSheetBehavior.from(tab.binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Tap.scrolledTo(tab.binding.confirmButton);
        Intent reservation = MapBackend.started(host, ReservationActivity.class);
        assertEquals(5000, Shadows.shadowOf(host).peekNextStartedActivityForResult().requestCode);
        // the reservation screen asks for the login; the user signs in, pays the fee and takes the link back to the charge point
        gateway.acceptPayments(true);
        ReservationActivity screen = Robolectric.buildActivity(ReservationActivity.class, reservation).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MapBackend.started(screen, LoginActivity.class)).setup().get();
        login.binding.emailInput.setText(SignedInBackend.EMAIL);
        login.binding.passwordInput.setText("secret");
        Tap.shown(login.binding.firstButton);
        MapBackend.await(() -> screen.binding.confirmButton.isEnabled());
        Tap.shown(screen.binding.confirmButton);
        SignedInBackend.payOnGatewayPage(MapBackend.started(screen, WebViewPaymentActivity.class), gateway);
        Intent next = MapBackend.started(screen, RechargeAndReserveOKActivity.class);
        RechargeAndReserveOKActivity ok = Robolectric.buildActivity(RechargeAndReserveOKActivity.class, next).setup().get();
        Tap.shown(ok.binding.linkText);
        Shadows.shadowOf(screen).receiveResult(next, Shadows.shadowOf(ok).getResultCode(), Shadows.shadowOf(ok).getResultIntent());
        Shadows.shadowOf(host).receiveResult(reservation, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        // one sheet of the spot is open
        assertEquals(1, host.getSupportFragmentManager().getFragments().stream().filter(MainActivity::isSpotDetail).count());
    }
}

package com.prinevio.azkarga.presentation.screen.startcharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.Status;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.azkarga.presentation.screen.paymentmethoddialognew.PaymentMethodDialogFragment;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity;
import com.prinevio.azkarga.presentation.screen.recharge.StartChargingStatusActivity;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import example.gateway.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-out user picks a plug on a spot's sheet and taps Charge; the charging screen signs the user in, and the
 * charge goes from the socket and amount steps to the charger, where the backend holds it as in progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartChargingJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The main screen the user charges from. */
    private MainActivity host;

    /** The charging screen the map opened last. */
    private Intent charging;

    /** The type of the plugs' rate that pickPlug serves ("suscripción" for a plan's rate), if any. */
    private String rateType;

    @Before
    public void setUp() {
        // a sheet an earlier test class left open kept its plug picked (the sheet's onDestroy clears it), and a tap on that plug would unpick it
        TabRechargeFragment.setSelectedLogicalSocketId(-1L);
        TabRechargeFragment.setSelectedPhysicalSocketId(-1L);
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        // the login saved the account in the process-wide session, which the next test's app would offer again
        AzkargaApplication.getInstance().saveLoginData(null, null, null, null);
        // a static of the app's process, which a new test's process would start without
        MainActivity.setBiometricDialogShown(false);
    }

    /** A spot whose logical socket has two free plugs whose rate charges pricePerKwh for each kWh (0 for a free socket). */
    static Intent chargeIntent(double pricePerKwh) {
        Rate rate = new Rate();
        rate.setConsumption(pricePerKwh);
        rate.setPrecioKwhTxt(String.valueOf(pricePerKwh));
        rate.setPrecioKwhDescuento(pricePerKwh);
        rate.setRechargeTypeRate("consumo");
        rate.setPromotionDesc("");
        rate.setImporteMaxRecarga(50.0);
        Status free = new Status();
        free.setStatusCode("AVAILABLE");
        ChargingSocketGroup group = new ChargingSocketGroup();
        group.setIdTomaLogica(70L);
        group.setLogicStatus(free);
        group.setSockets(new ArrayList<>());
        for (long id = 7; id <= 8; id++) {
            ChargingSocket socket = new ChargingSocket();
            socket.setIdTomaFisica(id);
            socket.setCodTomaFisica("T-0" + id);
            socket.setType(ChargingSocketType.MENNEKES);
            socket.setChargeType(1);
            socket.setPower(22.0);
            socket.setRate(rate);
            socket.setStatus(ChargingSpotStatusCode.AVAILABLE);
            socket.setLogicStatus(free);
            group.getSockets().add(socket);
        }
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setName("Plaza Mayor");
        spot.setIndInteroperable(false);
        spot.setRolPR("P");
        spot.setChargingSocketGroupList(Collections.singletonList(group));
        return new Intent(RuntimeEnvironment.getApplication(), StartChargingActivity.class)
                .putExtra("extraChargingSpotSelected", spot)
                .putExtra("extraSocketGroup", group);
    }

    @Test
    public void freeChargeStartsAndIsHeldInProgress() throws Exception {
        StartChargingActivity screen = pickPlug("P");
        // the amount step shows the free charge
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
        TextView subtitle = ((StartChargingSelectAmountFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.subtitleText;
        assertTrue(subtitle.isShown());
        assertEquals(screen.getString(R.string.startChargingFreeButton), subtitle.getText().toString());
        confirmAndCheckCharge(screen);

        // the user logs out from the drawer and charges again in the same run at the second plug: the charging screen opens afresh and asks for the login
        Drawer.open(host);
        Tap.shown(host.findViewById(R.id.action_logout));
        BackendRule.settle();
        MapBackend.started(chargeOnSheet(1), LoginActivity.class);
    }

    /** On an interoperable spot the socket step leads to the interop step, which shows the free charge and starts it. */
    @Test
    public void freeInteroperableChargeStartsAndIsHeldInProgress() throws Exception {
        StartChargingActivity screen = pickPlug("I");
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
        TextView status = ((StartChargingInteropFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.statusText;
        assertTrue(status.isShown());
        assertEquals(screen.getString(R.string.charging_spot_free), status.getText().toString());
        confirmAndCheckCharge(screen);
    }

    /** A plug at 0.47 EUR/kWh: Confirm on the amount step orders the charge, the gateway page pays it and the charge is started. */
    @Test
    @Config(shadows = SignedInBackend.PostingWebView.class)
    public void paidChargeIsPaidOnTheGatewayAndStarted() throws Exception {
        PaymentGatewayStandIn gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        backend.server.setMerchant("merchant-licence", "999008881", "1", "978", "https://app.example/tpv");
        gateway.acceptPayments(true);
        try {
            StartChargingActivity screen = pickPlug("P", "0.47", null);
            // the amount step shows the amount range the backend's charge parameters give
            ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
            Tap.shown(screen.binding.bottomButtons.confirmButton);
            SignedInBackend.payOnGatewayPage(MapBackend.started(screen, WebViewPaymentActivity.class), gateway);
            followStatusToChargeStarted(screen, true);
            // the charge started at the backend is the one ordered and paid
            Map.Entry<String, JsonObject> order = backend.server.payOrders.entrySet().iterator().next();
            assertEquals(42L, order.getValue().get("cuprId").getAsLong());
            JsonObject charge = backend.server.charge("eva@example.com");
            assertEquals(order.getKey(), charge.get("orderId").getAsString());
            assertEquals(7L, charge.get("physicalSocketId").getAsLong());
            // the amount the step starts from (half the backend's 50 EUR maximum) is ordered, paid on the page (in cents) and charged
            assertEquals(25.0, order.getValue().get("amount").getAsDouble(), 0);
            assertEquals("2500", TPVVConfiguration.getAmount());
            assertEquals(25.0, charge.get("rechargeAmount").getAsDouble(), 0);
        } finally {
            gateway.stop();
            System.clearProperty("tpvv.gateway.url");
        }
    }

    /** On a paid interoperable spot whose rate has a partial discount, the interop step shows the amount and the discount's percent. */
    @Test
    public void paidInteroperableChargeShowsItsDiscount() throws Exception {
        JsonObject promotion = JsonParser.parseString("{\"promotionId\":12,\"promotionName\":\"Verano\",\"percentageDiscount\":20.0,"
                + "\"promotionEndDate\":\"2027-08-31T23:59:59\"}").getAsJsonObject();
        StartChargingActivity screen = pickPlug("I", "0.39", promotion);
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
        ShadowLooper.idleMainLooper();
        StartChargingInteropFragment step = (StartChargingInteropFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(step.binding.amountLayout.isShown() && step.binding.discountLabel.isShown());
        assertEquals(screen.getString(R.string.charging_spot_discount, 20), step.binding.discountLabel.getText().toString());
    }

    /** A plug whose rate is a plan's ("suscripción"): the amount step opens with the range up to the app's maximum charge amount. */
    @Test
    public void planRateChargeReachesTheAmountStep() throws Exception {
        rateType = "suscripción";
        StartChargingActivity screen = pickPlug("P", "0.29", null);
        ChargeBackend.pumpUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof StartChargingSelectAmountFragment);
        ShadowLooper.idleMainLooper();
        StartChargingSelectAmountFragment step = (StartChargingSelectAmountFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(step.binding.amountSeekBar.isShown());
        assertEquals(50, step.binding.amountSeekBar.getMax());
    }

    /** Plugs with a reservation fee but no charge tariff: Charge on the sheet opens the socket step, which lists both plugs. */
    @Test
    public void plugWithoutChargeTariffOpensTheSocketStep() throws Exception {
        JsonObject point = JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("\"recharge\":{\"price\":0.35,\"finalPrice\":0.35,\"priceWithTaxes\":0.42,\"rateId\":5},", "")
                .replace("22.0,", "22.0,\"chargeSpeed\":{\"chargeSpeedId\":1},")).getAsJsonObject();
        JsonArray sockets = point.getAsJsonArray("logicalSocket").get(0).getAsJsonObject().getAsJsonArray("physicalSocket");
        sockets.add(JsonParser.parseString(sockets.get(0).toString().replace("\"physicalSocketId\":7", "\"physicalSocketId\":8")));
        backend.server.addChargePoint(point);
        host = SignedInBackend.mainScreen().get();
        StartChargingActivity screen = chargeOnSheet(0);
        StartChargingSelectSocketFragment step = (StartChargingSelectSocketFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(2, step.binding.socketList.getAdapter().getItemCount());
    }

    private StartChargingActivity pickPlug(String typeCode) throws Exception {
        return pickPlug(typeCode, "0", null);
    }

    /**
     * Signed out on the main screen, the user opens the sheet of a spot of the given type code, taps Charge, signs in and picks the first plug,
     * which charges price euros a kWh with the rate's promotion, if any.
     */
    private StartChargingActivity pickPlug(String typeCode, String price, JsonObject promotion) throws Exception {
        // a spot whose socket has two free plugs (the second added) at that price; the account has a card stored
        JsonObject point = JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("\"chargePointTypeCode\":\"P\"", "\"chargePointTypeCode\":\"" + typeCode + "\"")
                .replace("0.35", price).replace("22.0,", "22.0,\"chargeSpeed\":{\"chargeSpeedId\":1},")).getAsJsonObject();
        JsonArray sockets = point.getAsJsonArray("logicalSocket").get(0).getAsJsonObject().getAsJsonArray("physicalSocket");
        if (promotion != null) sockets.get(0).getAsJsonObject().getAsJsonObject("appliedRate").getAsJsonObject("recharge").add("promotion", promotion);
        if (rateType != null) sockets.get(0).getAsJsonObject().getAsJsonObject("appliedRate").getAsJsonObject("recharge").addProperty("typeRate", rateType);
        sockets.add(JsonParser.parseString(sockets.get(0).toString().replace("\"physicalSocketId\":7", "\"physicalSocketId\":8")));
        backend.server.addChargePoint(point);
        backend.server.addAccount("eva@example.com", "secret");
        backend.server.storeCard("eva@example.com", "4242");
        host = SignedInBackend.mainScreen().get();
        StartChargingActivity screen = chargeOnSheet(0);
        // the screen asks for the login; the user signs in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MapBackend.started(screen, LoginActivity.class)).setup().get();
        login.binding.emailInput.setText("eva@example.com");
        login.binding.passwordInput.setText("secret");
        Tap.shown(login.binding.firstButton);
        // the socket step asks for no card, the user picks the first plug and goes on
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getAccount() != null);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(PaymentMethodDialogFragment.TAG));
        RecyclerView plugs = ((StartChargingSelectSocketFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.socketList;
        Drawer.layOut(plugs);
        Tap.shown(plugs.findViewHolderForAdapterPosition(0).itemView);
        Tap.shown(screen.binding.bottomButtons.confirmButton);
        return screen;
    }

    /** On the main screen, the user opens the spot's sheet, picks the plug at that position and taps Charge: the charging screen. */
    private StartChargingActivity chargeOnSheet(int position) throws Exception {
        TabRechargeFragment tab = MapBackend.child(MapSpotsJobTest.openSheetOfFirstSpot(host).getChildFragmentManager().getFragments(), TabRechargeFragment.class);
        // the user pulls the sheet up, picks the plug of the spot's socket and taps Charge
        BottomSheetBehavior.from(tab.binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Drawer.layOut(tab.binding.secondList);
        RecyclerView sheetPlugs = tab.binding.secondList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.socketsRecycler);
        Drawer.layOut(sheetPlugs);
        View plug = sheetPlugs.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container);
        ShadowLooper.idleMainLooper();
        plug.requestRectangleOnScreen(new Rect(0, 0, plug.getWidth(), plug.getHeight()), true);
        Tap.shown(plug);
        View charge = tab.binding.cancelButton;
        charge.requestRectangleOnScreen(new Rect(0, 0, charge.getWidth(), charge.getHeight()), true);
        Tap.shown(charge);
        charging = MapBackend.started(host, StartChargingActivity.class);
        // the map waits for the charging screen's result (request 5002), which brings the user back to it
        assertEquals(5002, Shadows.shadowOf(host).peekNextStartedActivityForResult().requestCode);
        assertEquals(Long.valueOf(42L), ((ChargingSpot) charging.getSerializableExtra("extraChargingSpotSelected")).getId());
        return Robolectric.buildActivity(StartChargingActivity.class, charging).setup().get();
    }

    /** The user confirms the step; the status screen follows the charge to its start and the backend holds the charge of the first plug in progress. */
    private void confirmAndCheckCharge(StartChargingActivity screen) throws Exception {
        Tap.shown(screen.binding.bottomButtons.confirmButton);
        followStatusToChargeStarted(screen, false);

        JsonObject charge = backend.server.charge("eva@example.com");
        assertEquals(42L, charge.get("cuprId").getAsLong());
        assertEquals(7L, charge.get("physicalSocketId").getAsLong());
    }

    /**
     * The status screen opens and follows the charge on the plug picked on the sheet until it is started, then opens the started screen,
     * which the user leaves by "See my charge" or "Back to the map": both close with the status screen, and the charging screen's close
     * takes the user back to the map.
     */
    private void followStatusToChargeStarted(StartChargingActivity screen, boolean seeCharge) throws Exception {
        StartChargingStatusActivity status = Robolectric.buildActivity(StartChargingStatusActivity.class,
                MapBackend.started(screen, StartChargingStatusActivity.class)).setup().get();
        Intent started = MapBackend.started(status, RechargeAndReserveOKActivity.class);
        assertEquals("CHARGING", started.getStringExtra("action"));
        // the started screen tells of the charge and names its buttons
        RechargeAndReserveOKActivity ok = successScreen(started, R.string.recharge_ok_title);
        assertEquals(ok.getString(R.string.recharge_ok_subtitle), ok.binding.subtitleText.getText().toString());
        Tap.shown(seeCharge ? ok.binding.primaryButton : ok.binding.secondaryButton);
        Shadows.shadowOf(status).receiveResult(started, Shadows.shadowOf(ok).getResultCode(), Shadows.shadowOf(ok).getResultIntent());
        assertTrue(ok.isFinishing() && status.isFinishing());
        Tap.shown(screen.binding.header.closeButton);
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(host).receiveResult(charging, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }

    /** Opens the success screen and checks that it shows the given title, a subtitle and both buttons with their words. */
    public static RechargeAndReserveOKActivity successScreen(Intent intent, int title) {
        RechargeAndReserveOKActivity ok = Robolectric.buildActivity(RechargeAndReserveOKActivity.class, intent).setup().get();
        assertTrue(ok.binding.titleText.isShown() && ok.binding.subtitleText.isShown() && ok.binding.primaryButton.isShown() && ok.binding.secondaryButton.isShown());
        assertEquals(ok.getString(title), ok.binding.titleText.getText().toString());
        assertTrue(ok.binding.subtitleText.getText().length() > 0);
        assertEquals(ok.getString(R.string.recharge_ok_primary), ok.binding.primaryButton.getText().toString());
        assertEquals(ok.getString(R.string.recharge_ok_secondary), ok.binding.secondaryButton.getText().toString());
        return ok;
    }

    /** The phone turned on the charging screen: the screen is made again and stays open. */
    @Test
    public void turnedScreenStaysOpen() throws Exception {
        ChargeBackend signedIn = new ChargeBackend();
        ActivityController<StartChargingActivity> screen = Robolectric.buildActivity(StartChargingActivity.class, chargeIntent(0)).setup();
        BackendRule.settle();
        screen.recreate();
        BackendRule.settle();
        assertFalse(screen.get().isFinishing());
        signedIn.stop();
    }

    /** Signed in on a device with a finger enrolled: the biometric offer opens once, not again when the phrases answer. */
    @Test
    public void biometricOfferIsShownOnce() throws Exception {
        ChargeBackend signedIn = new ChargeBackend();
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        // biometric access off and not offered before (kept in a singleton an earlier test may have used)
        GeneralDataShared prefs = GeneralDataShared.getInstance(RuntimeEnvironment.getApplication());
        prefs.setBiometricEnabled(false);
        prefs.setBiometricPopupCount(0);
        StartChargingActivity screen = Robolectric.buildActivity(StartChargingActivity.class, chargeIntent(0)).setup().get();
        BackendRule.settle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InfoBiometricDialogFragment).count());
        // the user declines the offer with its "not now" link: the offer closes and biometric access stays off
        InfoBiometricDialogFragment offer = (InfoBiometricDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(InfoBiometricDialogFragment.TAG);
        assertEquals("Not now", offer.binding.cancelLink.getText().toString());
        Tap.shown(offer.binding.cancelLink);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(InfoBiometricDialogFragment.TAG));
        assertFalse(prefs.isBiometricEnabled());
        signedIn.stop();
    }
}

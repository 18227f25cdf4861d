package com.prinevio.azkarga.presentation.screen.startcharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.Status;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethoddialognew.PaymentMethodDialogFragment;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * D1: a charge started at a spot goes from the socket and amount steps to the charger, and the backend holds it as in
 * progress. Nothing opens this screen for a signed-in user (the sheet's charge button opens the recharge flow, D3), so
 * the test starts it with the extras MainActivity.navigateToCharging puts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChargingJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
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
        // signed in with a card stored, the account loaded as the main screen loads it
        backend.server.storeCard("eva@example.com", "4242");
        SignedInBackend.loadAccount();
        ChargeBackend.pumpUntil(ChargeBackend::accountLoaded);
        NewAccount loaded = AzkargaApplication.getInstance().getAccountManager().getNewAccount().getValue();
        StartChargingActivity screen = Robolectric.buildActivity(StartChargingActivity.class, chargeIntent(0)).setup().get();
        // the screen reloads the account; the socket step asks for no card, the user picks the first plug and goes on
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getAccount() != loaded);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(PaymentMethodDialogFragment.TAG));
        RecyclerView plugs = ((StartChargingSelectSocketFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.f;
        Drawer.layOut(plugs);
        plugs.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.binding.bottomButtons.confirmButton.isShown() && screen.binding.bottomButtons.confirmButton.isEnabled());
        screen.binding.bottomButtons.confirmButton.performClick();
        // the amount step shows the free charge
        ChargeBackend.pumpUntil(() -> screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
        TextView subtitle = ((StartChargingSelectAmountFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.subtitleText;
        assertTrue(subtitle.isShown());
        assertEquals(screen.getString(R.string.startChargingFreeButton), subtitle.getText().toString());
        assertTrue(screen.binding.bottomButtons.confirmButton.isShown() && screen.binding.bottomButtons.confirmButton.isEnabled());
        screen.binding.bottomButtons.confirmButton.performClick();
        ChargeBackend.pumpUntil(() -> Boolean.TRUE.equals(screen.chargingViewModel.getSuccessLiveData().getValue()));

        JsonObject progress = backend.call("/appuseroperation/get-recharge-in-progress");
        assertTrue(progress.get("inProgress").getAsBoolean());
        assertEquals(42L, progress.get("cuprId").getAsLong());
        assertEquals(7L, progress.get("physicalSocketId").getAsLong());
    }

    /** Signed in on a device with a finger enrolled: the biometric offer opens once, not again when the phrases answer. */
    @Test
    public void biometricOfferIsShownOnce() {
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
    }
}

package com.prinevio.azkarga.presentation.screen.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The charger's code, read on the QR screen, finds its spot and hands it back to the map to charge at. */
@RunWith(RobolectricTestRunner.class)
public class QrChargeJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
        JsonObject point = new JsonObject();
        point.addProperty("cpId", 42L);
        point.addProperty("chargePointInternalId", "PRV-0042");
        point.addProperty("displayedTitle", "Plaza Mayor");
        JsonObject location = new JsonObject();
        location.addProperty("cuprId", 42L);
        location.addProperty("cuprName", "Plaza Mayor");
        point.add("locationData", location);
        backend.server.addChargePoint(point);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static QrReaderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrReaderActivity.class).putExtra("fromScreen", "mapQr");
        return Robolectric.buildActivity(QrReaderActivity.class, intent).setup().get();
    }

    /** The user types the code in the field, which reports it as the compose text field does. */
    private static void type(QrReaderActivity screen, String code) {
        ((MutableLiveData<String>) screen.binding.suggestionsField.getOnInputTextChanges()).setValue(code);
    }

    @Test
    public void chargerCodeFindsItsSpot() throws Exception {
        QrReaderActivity screen = open();
        type(screen, "PRV-0042");
        Tap.shown(screen.binding.actionButton);
        ChargeBackend.pumpUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ChargingSpot spot = (ChargingSpot) shadowOf(screen).getResultIntent().getSerializableExtra("chargingSpot");
        assertEquals(42L, (long) spot.getId());
        assertEquals("PRV-0042", spot.getInternalNumber());
    }

    @Test
    public void unknownCodeKeepsTheScreenOpen() throws Exception {
        QrReaderActivity screen = open();
        type(screen, "NOPE-1");
        Tap.shown(screen.binding.actionButton);
        ChargeBackend.pumpUntil(() -> Boolean.TRUE.equals(screen.mapQrViewModel.getScannerReadyLiveData().getValue()));
        ShadowLooper.idleMainLooper();

        assertTrue(screen.binding.suggestionsField.hasError());
        assertTrue(!screen.isFinishing());
    }
}

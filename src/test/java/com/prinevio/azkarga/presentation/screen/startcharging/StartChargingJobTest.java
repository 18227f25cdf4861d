package com.prinevio.azkarga.presentation.screen.startcharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.Status;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D1: a charge started at a spot goes from the amount step to the charger, and the backend holds it as in progress. */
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
    }

    /** A spot with one socket whose rate charges pricePerKwh for each kWh (0 for a free socket). */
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
        ChargingSocket socket = new ChargingSocket();
        socket.setIdTomaFisica(7L);
        socket.setCodTomaFisica("T-07");
        socket.setRate(rate);
        socket.setStatus(ChargingSpotStatusCode.AVAILABLE);
        socket.setLogicStatus(free);
        ChargingSocketGroup group = new ChargingSocketGroup();
        group.setIdTomaLogica(70L);
        group.setLogicStatus(free);
        group.setSockets(Collections.singletonList(socket));
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setName("Plaza Mayor");
        spot.setIndInteroperable(false);
        spot.setChargingSocketGroupList(Collections.singletonList(group));
        return new Intent(RuntimeEnvironment.getApplication(), StartChargingActivity.class)
                .putExtra("extraChargingSpotSelected", spot)
                .putExtra("extraSocketGroup", group);
    }

    @Test
    public void freeChargeStartsAndIsHeldInProgress() throws Exception {
        StartChargingActivity screen = Robolectric.buildActivity(StartChargingActivity.class, chargeIntent(0)).setup().get();
        ChargeBackend.pumpUntil(() -> ChargeBackend.accountLoaded() && screen.chargingViewModel.getRechargeStateLiveData().getValue() != null);
        // A group with one socket goes straight to the amount step, which shows the free charge.
        assertEquals(2, screen.flowStep);
        assertFalse(screen.chargingViewModel.getRechargeStateLiveData().getValue().isPaymentRequired());

        screen.binding.bottomButtons.confirmButton.performClick();
        ChargeBackend.pumpUntil(() -> Boolean.TRUE.equals(screen.chargingViewModel.getSuccessLiveData().getValue()));

        JsonObject progress = backend.call("/appuseroperation/get-recharge-in-progress");
        assertTrue(progress.get("inProgress").getAsBoolean());
        assertEquals(42L, progress.get("cuprId").getAsLong());
        assertEquals(7L, progress.get("physicalSocketId").getAsLong());
    }
}

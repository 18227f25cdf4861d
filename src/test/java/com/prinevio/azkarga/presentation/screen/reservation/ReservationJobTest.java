package com.prinevio.azkarga.presentation.screen.reservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E1: reserving a socket from the reservation screen books it with the backend and opens the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static ChargingSpot spot(String reservationPrice) {
        Rate rate = new Rate();
        rate.setPrecioReservaTxt(reservationPrice);
        rate.setPrecioKwhTxt("0.40");
        ChargingSocket socket = new ChargingSocket();
        socket.setIdTomaFisica(7L);
        socket.setCodTomaFisica("T-07");
        socket.setRate(rate);
        ChargingSocketGroup group = new ChargingSocketGroup();
        group.setIdTomaLogica(70L);
        group.setSockets(Collections.singletonList(socket));
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setFreeCancellationMinutes(5);
        spot.setChargingSocketGroupList(Collections.singletonList(group));
        return spot;
    }

    /** What TabRechargeFragment.openReservationActivity hands over for the spot and socket picked in the recharge tab. */
    static ReservationActivity open(ChargingSpot spot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class)
                .putExtra("extraChargingSpotSelected", spot)
                .putExtra("physicalSocketIdSelected", 7L)
                .putExtra("extraSocketGroup", spot.getChargingSocketGroupList().get(0));
        return Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
    }

    @Test
    public void freeReservationIsBookedAndConfirmed() throws Exception {
        ReservationActivity screen = open(spot("0"));
        ChargeBackend.pumpUntil(ChargeBackend::accountLoaded);

        screen.binding.confirmButton.performClick();
        ChargeBackend.pumpUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeAndReserveOKActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("charginSpotId", 0));
        JsonObject booked = backend.call("/appuseroperation/getUserReservation");
        assertEquals(7L, booked.get("physicalSocketId").getAsLong());
        assertEquals(42L, booked.get("cuprId").getAsLong());
    }
}

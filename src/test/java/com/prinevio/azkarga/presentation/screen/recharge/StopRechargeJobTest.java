package com.prinevio.azkarga.presentation.screen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.domain.model.ChargingSpot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.JsonHelper;

/** Stopping a charge follows its stop status to the OK screen, or to the KO screen when nothing stops. */
@RunWith(RobolectricTestRunner.class)
public class StopRechargeJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The intent the spot sheet builds for a stop (ChargingSpotDetailFragment.createStopIntent). */
    static Intent stopIntent(long cuprId, long socketId) {
        ChargingSpot spot = new ChargingSpot();
        spot.setId(cuprId);
        RechargeStopStatusMasterResponseList literals = new RechargeStopStatusMasterResponseList();
        literals.add(new RechargeStopStatusMasterResponse(1, "STOP_REQUESTED", "Stopping the charger"));
        literals.add(new RechargeStopStatusMasterResponse(2, "FINISH_CHARGING", "Charge finished"));
        return new Intent(RuntimeEnvironment.getApplication(), StopRechargeActivity.class)
                .putExtra("ChargingSpotIdPr", spot)
                .putExtra("ChargingSocketId", socketId)
                .putExtra("STOP_STATUS_MASTER_LITERALS", JsonHelper.toJson(literals));
    }

    @Test
    public void stoppedChargeEndsOnTheOkScreenAndIsNoLongerInProgress() throws Exception {
        backend.call("/ocpp/remoteStartTransaction", "cuprId", 42, "physicalSocketId", 7, "kwhRecharge", 12.5);
        backend.call("/ocpp/remoteStopTransaction", "cuprId", 42, "physicalSocketId", 7);

        StopRechargeActivity screen = Robolectric.buildActivity(StopRechargeActivity.class, stopIntent(42, 7)).setup().get();
        ChargeBackend.pumpUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StopRechargeOkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("ChargingSocketId", 0));
        assertEquals("Charge finished", screen.viewModel.stopList.getValue().get(0).getDescription());
        assertTrue(screen.isFinishing());
        assertFalse(backend.call("/appuseroperation/get-recharge-in-progress").get("inProgress").getAsBoolean());
    }

    @Test
    public void stopOnASocketWithoutChargeShowsTheKoScreen() throws Exception {
        StopRechargeActivity screen = Robolectric.buildActivity(StopRechargeActivity.class, stopIntent(42, 7)).setup().get();
        ChargeBackend.pumpUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(StopRechargeKoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.prinevio.azkarga.presentation.screen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.SignedInBackend;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** D3: the multi-step recharge goes from the simulator and the amount to the confirmation, and the confirmed charge starts. */
@RunWith(RobolectricTestRunner.class)
public class RechargeFlowJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        SignedInBackend.loadAccount();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /** What the recharge tab hands the flow once the socket's configuration has loaded (TabRechargeFragment.onRechargeConfigLoaded). */
    static Intent flowIntent() throws Exception {
        Rate rate = new Rate();
        rate.setPrecioKwhTxt("0.40");
        rate.setConsumption(0.40);
        ChargingSocket socket = new ChargingSocket();
        socket.setIdTomaFisica(7L);
        socket.setCodTomaFisica("T-07");
        socket.setRate(rate);
        ChargingSocketGroup group = new ChargingSocketGroup();
        group.setIdTomaLogica(70L);
        group.setSockets(Collections.singletonList(socket));
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setName("Plaza Mayor");
        spot.setIndInteroperable(false);
        spot.setChargingSocketGroupList(Collections.singletonList(group));
        RechargeConfigurationResponse config = AzkargaApplication.getInstance().getAppComponent().getRepositoryManager()
                .getAppRechargeInterface().rechargeConfiguration(42L, 7L, false).data;
        return new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("rechargeConfigurationResponse", config)
                .putExtra("chargingSpotSelected", spot)
                .putExtra("physicalSocketIdSelected", 7L)
                .putExtra("logicalSocketIdSelected", 70L)
                .putExtra("parkingRestrictionIdSelected", 0);
    }

    /** Idles the main looper (the app's tasks run on it here) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void confirmedRechargeStartsAndFollowsItsStart() throws Exception {
        RechargeActivity flow = Robolectric.buildActivity(RechargeActivity.class, flowIntent()).setup().get();
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof SimulatorFragment);

        flow.getBinding().secondaryButton.performClick();
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof SelectAmountFragment);
        flow.getBinding().secondaryButton.performClick();
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof RechargeConfirmationFragment);

        flow.getBinding().secondaryButton.performClick();
        until(() -> shadowOf(flow).peekNextStartedActivity() != null);

        Intent next = shadowOf(flow).getNextStartedActivity();
        assertEquals(StartChargingStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(42L), ((ChargingSpot) next.getSerializableExtra("extraChargingSpotSelected")).getId());
        JsonObject progress = JsonParser.parseString(signed.get("appuseroperation/get-recharge-in-progress")).getAsJsonObject();
        assertTrue(progress.get("inProgress").getAsBoolean());
        assertEquals(7L, progress.get("physicalSocketId").getAsLong());
    }
}

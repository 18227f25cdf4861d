package com.prinevio.azkarga.presentation.screen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The charge button of a spot's sheet opens the multi-step recharge; from the simulator and the amount to the confirmation, the confirmed charge is in progress. */
@RunWith(RobolectricTestRunner.class)
public class RechargeFlowJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        // the spot's socket charges 0.52 €/kWh
        signed.backend.addChargePoint(JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString().replace("0.35", "0.52")).getAsJsonObject());
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        signed.stop();
    }

    /** Idles the main looper (the app's tasks run on it here) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void chargeFromTheSpotSheetGoesThroughTheFlowToACharge() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabRechargeFragment tab = MapBackend.child(MapSpotsJobTest.openSheetOfFirstSpot(host).getChildFragmentManager().getFragments(), TabRechargeFragment.class);
        assertEquals(View.VISIBLE, tab.binding.cancelButton.getVisibility());
        assertTrue(tab.binding.cancelButton.isEnabled());
        // the user pulls the sheet up to its buttons
        BottomSheetBehavior.from(tab.binding.getRoot().getRootView().findViewById(com.prinevio.azkarga.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        tab.binding.cancelButton.requestRectangleOnScreen(new Rect(0, 0, tab.binding.cancelButton.getWidth(), tab.binding.cancelButton.getHeight()), true);
        Tap.shown(tab.binding.cancelButton);
        RechargeActivity flow = Robolectric.buildActivity(RechargeActivity.class, MapBackend.started(host, RechargeActivity.class)).setup().get();
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof SimulatorFragment);
        assertTrue(flow.getBinding().secondaryButton.isEnabled());
        Tap.shown(flow.getBinding().secondaryButton);
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof SelectAmountFragment);
        // the slider moved to 23.5 kWh shows the amount at the socket's price
        ((RangeSlider) flow.findViewById(com.prinevio.azkarga.R.id.amount_range_slider)).setValues(23.5f);
        assertEquals("12,22 € - 23,5 kWh", ((TextView) flow.findViewById(com.prinevio.azkarga.R.id.amount_empty_text)).getText().toString());
        assertTrue(flow.getBinding().secondaryButton.isEnabled());
        Tap.shown(flow.getBinding().secondaryButton);
        until(() -> flow.getSupportFragmentManager().findFragmentById(com.prinevio.azkarga.R.id.fragment_step_content) instanceof RechargeConfirmationFragment);
        assertEquals("12,22", ((TextView) flow.findViewById(com.prinevio.azkarga.R.id.badge_text)).getText().toString());

        assertTrue(flow.getBinding().secondaryButton.isEnabled());
        Tap.shown(flow.getBinding().secondaryButton);
        until(() -> shadowOf(flow).peekNextStartedActivity() != null);

        Intent next = shadowOf(flow).getNextStartedActivity();
        assertEquals(StartChargingStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(42L), ((ChargingSpot) next.getSerializableExtra("extraChargingSpotSelected")).getId());
        JsonObject progress = JsonParser.parseString(signed.get("appuseroperation/get-recharge-in-progress")).getAsJsonObject();
        assertTrue(progress.get("inProgress").getAsBoolean());
        assertEquals(7L, progress.get("physicalSocketId").getAsLong());
        assertEquals(12.22, signed.backend.charge(SignedInBackend.EMAIL).get("rechargeAmount").getAsDouble(), 1e-9);
    }
}

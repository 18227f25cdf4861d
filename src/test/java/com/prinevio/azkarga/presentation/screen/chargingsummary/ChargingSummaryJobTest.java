package com.prinevio.azkarga.presentation.screen.chargingsummary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;


import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CacheDataStore;


/** A finished session's summary shows its energy and price, and its load curve opens from it. */
@RunWith(RobolectricTestRunner.class)
public class ChargingSummaryJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void summaryOfAFinishedChargeOpensItsLoadCurve() throws Exception {
        backend.call("/ocpp/remoteStartTransaction", "cuprId", 42, "physicalSocketId", 7, "kwhRecharge", 12.5, "rechargeAmount", 5.4);
        long rechargeId = backend.call("/apprecharge/get-start-status", "cuprId", 42, "physicalSocketId", 7).get("id").getAsLong();
        backend.call("/ocpp/remoteStopTransaction", "cuprId", 42, "physicalSocketId", 7);
        backend.call("/apprecharge/getStopStatus", "cuprId", 42, "physicalSocketId", 7);

        // the country (Spain) was chosen on an earlier run
        CacheDataStore.getInstance(RuntimeEnvironment.getApplication()).setSocietyId(1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChargingSummaryActivity.class)
                .putExtra("ChargingSpotId", rechargeId)
                .putExtra("ChargingTransactionId", String.valueOf(rechargeId));
        ChargingSummaryActivity summary = Robolectric.buildActivity(ChargingSummaryActivity.class, open).setup().get();
        TextView title = summary.findViewById(R.id.header_title);
        ChargeBackend.pumpUntil(() -> summary.getString(R.string.resumen_carga).equals(title.getText().toString()));

        // the header's first line names the saved society's country
        assertEquals("Spain", ((TextView) summary.findViewById(R.id.society_text)).getText().toString());
        assertEquals("ES*PRV*E42", summary.viewModel.chargingSpot.getChargingSpotName());
        assertEquals(String.format("%.2f kWh", 12.5), summary.viewModel.supportingText);
        assertEquals(String.format("%.2f", 5.4), summary.viewModel.movementPrice);

        // the summary is longer than the window: scrolled down to the load curve's button
        View curve = summary.findViewById(R.id.charging_curve_button);
        assertEquals(summary.getString(R.string.section_summary_text_title_charging_graph), ((TextView) curve).getText().toString());
        assertEquals(summary.getString(R.string.notification_detail_finish), ((TextView) summary.findViewById(R.id.finish_text)).getText().toString());
        assertEquals(summary.getString(R.string.common_back), ((TextView) summary.findViewById(R.id.back_link)).getText().toString());
        assertEquals(summary.getString(R.string.my_collective_benefits_link), ((TextView) summary.findViewById(R.id.show_benefits_button)).getText().toString());
        curve.requestRectangleOnScreen(new Rect(0, 0, curve.getWidth(), curve.getHeight()), true);
        Tap.shown(curve);
        Intent curveIntent = shadowOf(summary).getNextStartedActivity();
        assertEquals(ChargingCurveActivity.class.getName(), curveIntent.getComponent().getClassName());
        assertEquals(rechargeId, curveIntent.getLongExtra("CHARGING_ID", 0));
    }
}

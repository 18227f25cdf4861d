package com.prinevio.azkarga.presentation.screen.chargingsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.github.mikephil.charting.charts.LineChart;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A finished session's load curve is drawn from the backend's readings and opens over the whole screen. */
@RunWith(RobolectricTestRunner.class)
public class ChargingCurveJobTest {

    private SignedInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A charge the account made at socket 7 of spot 42, started and stopped from the app. */
    private long finishedCharge(double kwh) throws Exception {
        String socket = "\"cuprId\":42,\"physicalSocketId\":7";
        backend.post("ocpp/remoteStartTransaction", "{" + socket + ",\"kwhRecharge\":" + kwh + "}");
        String status = new OkHttpClient().newCall(new Request.Builder().url(backend.backend.url() + "/apprecharge/get-start-status")
                .header("Authorization", "Bearer " + backend.token)
                .post(RequestBody.create("{" + socket + "}", MediaType.get("application/json"))).build()).execute().body().string();
        backend.post("ocpp/remoteStopTransaction", "{" + socket + "}");
        backend.post("apprecharge/getStopStatus", "{" + socket + "}");
        return JsonParser.parseString(status).getAsJsonObject().get("id").getAsLong();
    }

    private static ChargingCurveActivity open(Intent intent) {
        return Robolectric.buildActivity(ChargingCurveActivity.class, intent).setup().get();
    }

    @Test
    public void theCurveOfAFinishedChargeIsDrawnAndOpensFullScreen() throws Exception {
        long rechargeId = finishedCharge(12.5);
        ChargingCurveActivity curve = open(new Intent(RuntimeEnvironment.getApplication(), ChargingCurveActivity.class)
                .putExtra("CHARGING_ID", rechargeId).putExtra("START_TIME", "10:00"));
        ShadowLooper.idleMainLooper();

        assertEquals(2, curve.getChartEntries().size());
        assertEquals(12.5, curve.getChartEntries().get(1).getSecond(), 1e-9);
        LineChart chart = curve.findViewById(com.prinevio.azkarga.R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals(2, chart.getData().getDataSets().get(1).getEntryCount());
        assertEquals(12.5f, chart.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 1e-6f);

        Tap.shown(curve.findViewById(com.prinevio.azkarga.R.id.deadlineFilter));
        assertNotNull(curve.getSupportFragmentManager().findFragmentByTag("FullScreenChartDialogFragment"));
    }

    @Test
    public void withoutASessionNothingIsAskedAndThePlaceholderStays() {
        ChargingCurveActivity curve = open(new Intent(RuntimeEnvironment.getApplication(), ChargingCurveActivity.class));
        ShadowLooper.idleMainLooper();
        assertNull(curve.getChartEntries());
        assertEquals(View.VISIBLE, curve.findViewById(com.prinevio.azkarga.R.id.consumeText).getVisibility());
    }
}

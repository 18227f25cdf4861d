package com.prinevio.azkarga.presentation.screen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.model.dashboard.HeatMap;
import com.prinevio.azkarga.presentation.screen.DatePickerBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.dashboard.cards.HeatmapComponentView;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard opened from the main screen sums the account's charges of the year, with their cost on the personal profile, and ranks their spots on the heat map, which opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    private SignedInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Charges on the spot and stops; returns the charge as the stand-in holds it. */
    private JsonObject charge(int spot, double kwh, double euros) throws Exception {
        String socket = "\"cuprId\":" + spot + ",\"physicalSocketId\":7";
        backend.post("ocpp/remoteStartTransaction", "{" + socket + ",\"kwhRecharge\":" + kwh + ",\"rechargeAmount\":" + euros + "}");
        JsonObject held = backend.backend.charge(SignedInBackend.EMAIL);
        backend.post("ocpp/remoteStopTransaction", "{" + socket + "}");
        backend.post("apprecharge/getStopStatus", "{" + socket + "}");
        return held;
    }

    private static DashboardActivity openFromMain() {
        return turnableFromMain().get();
    }

    /** Opened from the main screen, as a controller that can turn it. */
    private static ActivityController<DashboardActivity> turnableFromMain() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        host.openDashboard();
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DashboardActivity.class, started).setup();
    }

    @Test
    public void theYearsChargesAreSummedAndTheirSpotsMapped() throws Exception {
        charge(42, 12.5, 5.4);
        charge(43, 7.5, 3.1);
        DashboardActivity dashboard = openFromMain();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dashboard.getBinding().emptyState.getVisibility());
        TextView energy = dashboard.findViewById(R.id.consumption_total_recharged_text);
        TextView cost = dashboard.findViewById(R.id.consumption_total_cost_text);
        assertEquals("20", energy.getText().toString());
        assertEquals("8,50", cost.getText().toString());
        assertEquals(1, dashboard.getBinding().heatMapContainer.getChildCount());
        // asked for the personal profile, the stand-in answered it: its total cost shows, and the toggle turns the chart to cost
        Tap.scrolledTo(dashboard.findViewById(R.id.consumption_toggle_button));
        assertTrue(cost.isShown());
        assertTrue(dashboard.getBinding().consumptionCard.getChildAt(0).isSelected());

        Tap.scrolledTo(dashboard.getBinding().heatMapContainer.getChildAt(0));
        Intent heat = shadowOf(dashboard).getNextStartedActivity();
        HeatMap ranked = (HeatMap) heat.getSerializableExtra("heatMap");
        assertEquals(2, ranked.getRechargesRanking().size());
        assertEquals(12.5, ranked.getRechargesRanking().get(0).getValue(), 1e-9);
        HeatMapActivity map = Robolectric.buildActivity(HeatMapActivity.class, heat).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.map) instanceof HeatmapComponentView);
    }

    /** A month before October picked in the header shows the account's charges of that month. */
    @Test
    public void aPickedMonthShowsItsCharges() throws Exception {
        Calendar march = Calendar.getInstance();
        march.add(Calendar.YEAR, -1);
        march.set(Calendar.MONTH, Calendar.MARCH);
        charge(44, 9.0, 4.2).addProperty("endedAt", march.getTimeInMillis());
        DashboardActivity dashboard = openFromMain();
        ShadowLooper.idleMainLooper();

        Tap.shown(dashboard.getBinding().header.yearSelector);
        Dialog picker = ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(DatePickerBottomSheetFragment.class.getSimpleName())).requireDialog();
        Tap.shown(picker.findViewById(R.id.radio_day_and_month));
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(3);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(march.get(Calendar.YEAR));
        Tap.shown(picker.findViewById(R.id.sheet_action_button));
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dashboard.getBinding().emptyState.getVisibility());
        assertEquals("9", ((TextView) dashboard.findViewById(R.id.consumption_total_recharged_text)).getText().toString());
    }

    /** The phone turned with the period picker open: the dashboard is made again with the picker closed, and it opens anew. */
    @Test
    public void turnedWithThePickerOpenTheDashboardStays() {
        ActivityController<DashboardActivity> dashboard = turnableFromMain();
        ShadowLooper.idleMainLooper();
        Tap.shown(dashboard.get().getBinding().header.yearSelector);
        dashboard.recreate();
        ShadowLooper.idleMainLooper();

        String picker = DatePickerBottomSheetFragment.class.getSimpleName();
        assertNull(dashboard.get().getSupportFragmentManager().findFragmentByTag(picker));
        Tap.shown(dashboard.get().getBinding().header.yearSelector);
        assertTrue(((DialogFragment) dashboard.get().getSupportFragmentManager().findFragmentByTag(picker)).requireDialog().isShowing());
    }

    /** The phone turned with the estimate of charging at home open: the sheet is made again with its figures. */
    @Test
    public void turnedTheEstimateAtHomeKeepsItsFigures() throws Exception {
        backend.backend.estimateAtHome = JsonParser.parseString("{\"estimatedKMPerYear\":\"12000\",\"estimatedRechargedAtHome\":\"80%\","
                + "\"estimatedVehicleConsume\":\"17 kWh\",\"estimatedPriceRechargeAtHome\":\"0,15 €\"}").getAsJsonObject();
        charge(42, 12.5, 5.4);
        ActivityController<DashboardActivity> dashboard = turnableFromMain();
        ShadowLooper.idleMainLooper();
        Tap.scrolledTo(dashboard.get().getBinding().estimatedAtHomeLink);
        dashboard.recreate();
        ShadowLooper.idleMainLooper();

        Dialog sheet = ((DialogFragment) dashboard.get().getSupportFragmentManager().findFragmentByTag("EstimatedAtHomeBottomSheet")).requireDialog();
        assertEquals("Estimación con 12000 km al año, 80% recargado en casa, un consumo de 17 kWh y un precio de 0,15 €",
                ((TextView) sheet.findViewById(R.id.estimatedText)).getText().toString());
    }

    @Test
    public void withoutChargesTheEmptyStateShows() {
        DashboardActivity dashboard = openFromMain();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dashboard.getBinding().contentContainer.getVisibility());
        // the year has no charges: the empty state says so, not that the request failed
        assertTrue(dashboard.getBinding().emptyState.isShown());
        assertEquals("No tienes recargas en este periodo", dashboard.getBinding().emptyState.getText().toString());
        // and the loading skeleton is done with
        assertEquals(View.GONE, dashboard.getBinding().shimmerLayout.getVisibility());
    }
}

package com.prinevio.azkarga.presentation.screen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.data.model.dashboard.DashboardResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DashboardViewModel;

/** K4: the dashboard opened from the main screen sums the account's charges of the year and ranks their spots on the heat map. */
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

    private void charge(int spot, double kwh, double euros) throws Exception {
        String socket = "\"cuprId\":" + spot + ",\"physicalSocketId\":7";
        backend.post("ocpp/remoteStartTransaction", "{" + socket + ",\"kwhRecharge\":" + kwh + ",\"rechargeAmount\":" + euros + "}");
        backend.post("ocpp/remoteStopTransaction", "{" + socket + "}");
        backend.post("apprecharge/getStopStatus", "{" + socket + "}");
    }

    private static DashboardActivity openFromMain() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        host.openDashboard();
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
    }

    @Test
    public void theYearsChargesAreSummedAndTheirSpotsMapped() throws Exception {
        charge(42, 12.5, 5.4);
        charge(43, 7.5, 3.1);
        DashboardActivity dashboard = openFromMain();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dashboard.getBinding().emptyState.getVisibility());
        DashboardResponse shown = new ViewModelProvider(dashboard).get(DashboardViewModel.class).dashboardResponse().getValue();
        assertEquals(20.0, shown.getConsumption().getTotalRecharged(), 1e-9);
        assertEquals(2, shown.getRechargesHistory().getTotalRecharges());
        assertEquals(2, shown.getHeatMap().getRechargesRanking().size());
        assertEquals(1, dashboard.getBinding().heatMapContainer.getChildCount());
    }

    @Test
    public void withoutChargesTheEmptyStateShows() {
        DashboardActivity dashboard = openFromMain();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dashboard.getBinding().contentContainer.getVisibility());
    }
}

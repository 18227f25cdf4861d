package com.prinevio.azkarga.presentation.screen.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.prinevio.azkarga.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** J3: the route handed over by the route details screen is shown on the map, and navigate asks to drive it. */
@RunWith(RobolectricTestRunner.class)
public class RouteMapJobTest {

    @Test
    public void showsRouteAndStagesThenAsksForNavigation() {
        List<LatLng> line = Arrays.asList(new LatLng(40.4168, -3.7038), new LatLng(40.9, -3.0), new LatLng(41.3851, 2.1734));
        // the route as RoutePlannerDetailsActivity sends it: the route detail as JSON
        String route = "{\"origin\":\"Madrid\",\"destiny\":\"Barcelona\",\"route\":{\"polyline\":\""
                + PolyUtil.encode(line).replace("\\", "\\\\") + "\",\"stages\":["
                + "{\"stationName\":\"Stop 1\",\"destination\":{\"latitude\":40.9,\"longitude\":-3.0}},"
                + "{\"stationName\":\"Barcelona\",\"destination\":{\"latitude\":41.3851,\"longitude\":2.1734}}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlannerDetailsMapActivity.class)
                .putExtra("ROUTE", route);

        ActivityController<RoutePlannerDetailsMapActivity> controller =
                Robolectric.buildActivity(RoutePlannerDetailsMapActivity.class, intent).setup();
        RoutePlannerDetailsMapActivity activity = controller.get();

        List<LatLng> shown = activity.getRoutePoints();
        assertEquals(3, shown.size());
        assertEquals(41.3851, shown.get(2).latitude, 1e-4);
        assertEquals(2, activity.getStageMarkers().size());
        assertEquals("Barcelona", activity.getStageMarkers().get(1).getTitle());
        assertEquals(40.9, activity.getStageMarkers().get(0).getPosition().latitude, 1e-9);

        activity.findViewById(R.id.route_map_navigate).performClick();
        assertEquals(RoutePlannerDetailsMapActivity.RESULT_NAVIGATE, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

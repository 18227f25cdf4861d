package com.prinevio.azkarga.presentation.screen.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocationProvider;

/**
 * J3: the planned route opened from the planner is shown with its stops, on the full-screen map
 * too, and starting it opens navigation through its stops.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapJobTest {

    /** The map the Maps SDK hands over when ready; with no renderer here, each call answers its type's default. */
    private static Object blank(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return blank(r);
            return null;
        });
    }

    @Test
    public void showsTheRouteOnItsMapsAndStartsNavigationThroughItsStops() {
        List<LatLng> line = Arrays.asList(new LatLng(40.4168, -3.7038), new LatLng(40.9, -3.0), new LatLng(41.3851, 2.1734));
        // the last planned route, as the planner's last-route card hands it over
        RouteDetailFinalWrapper route = new Gson().fromJson("{\"origin\":\"Madrid\",\"destiny\":\"Barcelona\",\"route\":{\"polyline\":\""
                + PolyUtil.encode(line).replace("\\", "\\\\") + "\",\"duration\":\"21600\",\"distance\":\"620\",\"stages\":["
                + "{\"idPr\":\"7\",\"stationName\":\"Stop 1\",\"duration\":\"7200\",\"distance\":\"200\",\"chargeTime\":1800,\"connector\":{\"power\":50.0,\"standard\":\"IEC_62196_T2_COMBO\"},\"destination\":{\"latitude\":40.9,\"longitude\":-3.0}},"
                + "{\"stationName\":\"Barcelona\",\"destination\":{\"latitude\":41.3851,\"longitude\":2.1734}}]}}", RouteDetailFinalWrapper.class);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), RoutePlannerDetailsActivity.class)
                .putExtra("extraGoToLastRoutePlanned", route);
        RoutePlannerDetailsActivity details = Robolectric.buildActivity(RoutePlannerDetailsActivity.class, opened).setup().get();
        details.onMapReady(new GoogleMap((IGoogleMapDelegate) blank(IGoogleMapDelegate.class)));
        ShadowLooper.idleMainLooper();
        assertEquals("Madrid", ((android.widget.TextView) details.findViewById(R.id.routePlannerDetails_tvOrigin)).getText().toString());

        // the route on the full-screen map
        details.findViewById(R.id.routePlannerDetails_mapClickArea).performClick();
        ShadowActivity.IntentForResult mapAsked = Shadows.shadowOf(details).getNextStartedActivityForResult();
        assertEquals(RoutePlannerDetailsMapActivity.class.getName(), mapAsked.intent.getComponent().getClassName());
        RoutePlannerDetailsMapActivity map = Robolectric.buildActivity(RoutePlannerDetailsMapActivity.class, mapAsked.intent).setup().get();
        assertEquals(3, map.getRoutePoints().size());
        assertEquals(41.3851, map.getRoutePoints().get(2).latitude, 1e-4);
        assertEquals(1, map.getStageMarkers().size());
        assertEquals("Stop 1", map.getStageMarkers().get(0).getTitle());
        map.findViewById(R.id.route_map_back).performClick();
        assertTrue(map.isFinishing());

        // starting the route with the location on and known: navigation through the stops
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(LocationProvider.getInstance().locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        LocationProvider.getInstance().dispatchLocation(here);
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.routeDetailsButtons_btnPrimary).performClick();
        ShadowLooper.idleMainLooper();
        Intent navigation = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        ArrayList<LatLng> wayPoints = navigation.getParcelableArrayListExtra("extraNavigationWayPoints");
        assertEquals(40.9, wayPoints.get(0).latitude, 1e-9);
        Robolectric.buildActivity(NavigationActivity.class, navigation).setup();
    }
}

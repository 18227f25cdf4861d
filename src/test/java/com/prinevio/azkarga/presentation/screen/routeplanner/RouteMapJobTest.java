package com.prinevio.azkarga.presentation.screen.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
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
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocationProvider;

/**
 * The planned route opened from the planner is drawn on its map with its stops, and starting it
 * opens navigation through its stops.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapJobTest {

    /** The map the Maps SDK hands over; with no renderer here, it keeps what is drawn on it and answers each call's default. */
    static Object drawn(Class<?> type, List<Object> shapes) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof MarkerOptions || arg instanceof PolylineOptions) shapes.add(arg);
                }
            }
            Class<?> r = method.getReturnType();
            if (r == List.class) {
                // a drawn line answers its points
                for (int i = shapes.size() - 1; i >= 0; i--) {
                    if (shapes.get(i) instanceof PolylineOptions) return ((PolylineOptions) shapes.get(i)).getPoints();
                }
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return drawn(r, shapes);
            return null;
        });
    }

    /** The route details, opened with the route as the planner's last-route card hands it over, on a map that keeps what is drawn in shapes. */
    private static RoutePlannerDetailsActivity openedOnItsMap(RouteDetailFinalWrapper route, List<Object> shapes) {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), RoutePlannerDetailsActivity.class)
                .putExtra("extraGoToLastRoutePlanned", route);
        RoutePlannerDetailsActivity details = Robolectric.buildActivity(RoutePlannerDetailsActivity.class, opened).setup().get();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) drawn(ICameraUpdateFactoryDelegate.class, shapes));
        BitmapDescriptorFactory.zza((zzi) drawn(zzi.class, shapes));
        details.onMapReady(new GoogleMap((IGoogleMapDelegate) drawn(IGoogleMapDelegate.class, shapes)));
        ShadowLooper.idleMainLooper();
        return details;
    }

    @Test
    public void drawsTheRouteOnItsMapAndStartsNavigationThroughItsStops() {
        List<LatLng> line = Arrays.asList(new LatLng(40.4168, -3.7038), new LatLng(40.9, -3.0), new LatLng(41.3851, 2.1734));
        RouteDetailFinalWrapper route = new Gson().fromJson("{\"origin\":\"Madrid\",\"destiny\":\"Barcelona\",\"route\":{\"polyline\":\""
                + PolyUtil.encode(line).replace("\\", "\\\\") + "\",\"duration\":\"21600\",\"distance\":\"620\",\"stages\":["
                + "{\"idPr\":\"7\",\"stationName\":\"Stop 1\",\"duration\":\"7200\",\"distance\":\"200\",\"chargeTime\":1800,\"connector\":{\"power\":50.0,\"standard\":\"IEC_62196_T2_COMBO\"},\"destination\":{\"latitude\":40.9,\"longitude\":-3.0}},"
                + "{\"stationName\":\"Barcelona\",\"destination\":{\"latitude\":41.3851,\"longitude\":2.1734}}]}}", RouteDetailFinalWrapper.class);
        List<Object> shapes = new ArrayList<>();
        RoutePlannerDetailsActivity details = openedOnItsMap(route, shapes);
        assertEquals("Madrid", ((TextView) details.findViewById(R.id.routePlannerDetails_tvOrigin)).getText().toString());
        assertEquals("Barcelona", ((TextView) details.findViewById(R.id.routePlannerDetails_tvDestination)).getText().toString());

        // the route line and a marker at the stop, the destination and the start are drawn on the map
        List<MarkerOptions> markers = new ArrayList<>();
        List<LatLng> drawnLine = new ArrayList<>();
        for (Object shape : shapes) {
            if (shape instanceof MarkerOptions) markers.add((MarkerOptions) shape);
            if (shape instanceof PolylineOptions) drawnLine.addAll(((PolylineOptions) shape).getPoints());
        }
        assertEquals(3, drawnLine.size());
        assertEquals(41.3851, drawnLine.get(2).latitude, 1e-4);
        assertEquals(3, markers.size());
        assertEquals("Stop 1", markers.get(0).getTitle());
        assertEquals("Barcelona", markers.get(1).getTitle());
        assertEquals(40.4168, markers.get(2).getPosition().latitude, 1e-4);

        // starting the route with the location on and known: navigation through the stops
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(LocationProvider.getInstance().locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        LocationProvider.getInstance().dispatchLocation(here);
        ShadowLooper.idleMainLooper();
        Tap.shown(details.findViewById(R.id.routeDetailsButtons_btnPrimary));
        Intent navigation = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        ArrayList<LatLng> wayPoints = navigation.getParcelableArrayListExtra("extraNavigationWayPoints");
        assertEquals(40.9, wayPoints.get(0).latitude, 1e-9);
        // on to the destination, and the same two points when the route is started again
        assertEquals(41.3851, wayPoints.get(1).latitude, 1e-9);
        Tap.shown(details.findViewById(R.id.routeDetailsButtons_btnPrimary));
        assertEquals(2, Shadows.shadowOf(details).getNextStartedActivity().getParcelableArrayListExtra("extraNavigationWayPoints").size());
    }

    /** A stop whose plug type has no icon of its own (a household plug) is listed with the unknown-plug icon. */
    @Test
    public void listsAStopWhosePlugHasNoIconOfItsOwn() {
        List<LatLng> line = Arrays.asList(new LatLng(40.4168, -3.7038), new LatLng(39.8628, -4.0273));
        RouteDetailFinalWrapper route = new Gson().fromJson("{\"origin\":\"Madrid\",\"destiny\":\"Toledo\",\"route\":{\"polyline\":\""
                + PolyUtil.encode(line).replace("\\", "\\\\") + "\",\"duration\":\"3600\",\"distance\":\"70\",\"stages\":["
                + "{\"idPr\":\"7\",\"stationName\":\"Stop 1\",\"duration\":\"1800\",\"distance\":\"40\",\"chargeTime\":600,\"connector\":{\"power\":3.7,\"standard\":\"DOMESTIC_A\"},\"destination\":{\"latitude\":40.1,\"longitude\":-3.9}},"
                + "{\"stationName\":\"Toledo\",\"destination\":{\"latitude\":39.8628,\"longitude\":-4.0273}}]}}", RouteDetailFinalWrapper.class);
        RoutePlannerDetailsActivity details = openedOnItsMap(route, new ArrayList<>());
        View stop = ((ViewGroup) details.findViewById(R.id.routePlannerDetails_llStagesContainer)).getChildAt(0);
        assertEquals("Household plug", ((TextView) stop.findViewById(R.id.actionText)).getText().toString());
        assertEquals(R.drawable.icon_plug_connector_unknown,
                Shadows.shadowOf(((ImageView) stop.findViewById(R.id.secondIcon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The full-screen map the details' map opens: the route as the details send it (JSON), its line and stops, and
     * navigate answers RESULT_NAVIGATE.
     */
    @Test
    public void theFullScreenMapShowsTheRouteItIsHandedAndAsksForNavigation() {
        List<LatLng> line = Arrays.asList(new LatLng(40.4168, -3.7038), new LatLng(41.3851, 2.1734));
        String route = "{\"origin\":\"Madrid\",\"destiny\":\"Barcelona\",\"route\":{\"polyline\":\""
                + PolyUtil.encode(line).replace("\\", "\\\\") + "\",\"stages\":["
                + "{\"stationName\":\"Barcelona\",\"destination\":{\"latitude\":41.3851,\"longitude\":2.1734}}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlannerDetailsMapActivity.class).putExtra("ROUTE", route);
        RoutePlannerDetailsMapActivity map = Robolectric.buildActivity(RoutePlannerDetailsMapActivity.class, intent).setup().get();
        assertEquals(2, map.getRoutePoints().size());
        assertEquals("Barcelona", map.getStageMarkers().get(0).getTitle());

        Tap.shown(map.findViewById(R.id.route_map_navigate));
        assertEquals(RoutePlannerDetailsMapActivity.RESULT_NAVIGATE, Shadows.shadowOf(map).getResultCode());
        assertTrue(map.isFinishing());
    }
}

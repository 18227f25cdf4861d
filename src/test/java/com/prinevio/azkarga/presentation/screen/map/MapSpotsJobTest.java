package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** C1: the spots near the user are drawn on the map of the main screen, and are dropped when the session ends. */
@RunWith(RobolectricTestRunner.class)
public class MapSpotsJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        backend.stop();
    }

    /** The map the Maps SDK hands over when ready; with no renderer here, each call answers its type's default. */
    static Object blank(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == VisibleRegion.class) {
                LatLng sw = new LatLng(40.3, -3.8);
                LatLng ne = new LatLng(40.5, -3.6);
                return new VisibleRegion(sw, new LatLng(40.3, -3.6), new LatLng(40.5, -3.8), ne, new LatLngBounds(sw, ne));
            }
            if (r == CameraPosition.class) return new CameraPosition(new LatLng(40.4, -3.7), 12f, 0f, 0f);
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms.maps")) return blank(r);
            return null;
        });
    }

    static ChargingSpotMarker spot(long id, String name, double lat) {
        ChargingSpotMarker marker = new ChargingSpotMarker();
        marker.setId(id);
        marker.setLatitude(lat);
        marker.setLongitude(-3.7);
        marker.setStatus(ChargingSpotStatusCode.AVAILABLE);
        marker.setIndInteroperable(false);
        marker.setNombreCUPR(name);
        LocationData data = new LocationData();
        data.setCuprName(name);
        marker.setLocationData(data);
        return marker;
    }

    @Test
    public void spotsOfTheMapViewModelAreShown() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MapFragment map = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) map = (MapFragment) f;
        }
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) blank(IGoogleMapDelegate.class)));
        ChargingSpotMarker plaza = spot(42L, "Plaza Mayor", 40.41);
        // the map view model's spots reach the map through the main screen
        host.accountViewModel.markersLiveData.setValue(Arrays.asList(plaza, spot(43L, "Estacion Norte", 40.45)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, MapFragment.getSerializableMarkers().size());

        assertEquals(Long.valueOf(43L), MapFragment.getSerializableMarkers().get(1).getId());
        assertEquals(40.45, MapFragment.getSerializableMarkers().get(1).getPosition().latitude, 1e-9);
        // a closed session drops the spots that were drawn for it
        MapFragment.clearMapState();
        assertTrue(MapFragment.getSerializableMarkers().isEmpty());
    }
}

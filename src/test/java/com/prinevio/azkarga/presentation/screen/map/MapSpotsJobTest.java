package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The spots of the area the map shows are drawn on the main screen; a clicked spot opens its detail (location allowed); the spots are dropped when the session ends. */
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
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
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
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return blank(r);
            return null;
        });
    }

    /**
     * A charge point the operator has installed under its own label, open all day: one logical socket with one 22 kW
     * SAE J1772 socket, its charge tariff and its reservation fee.
     */
    public static JsonObject chargePoint(long id, String name, double lat) {
        return JsonParser.parseString("{\"cpId\":" + id + ",\"displayedTitle\":\"" + name + "\",\"foldedTitle\":\"" + name + "\",\"labelIbd\":true,"
                + "\"cpStatus\":{\"statusId\":1,\"statusCode\":\"AVAILABLE\"},\"locationData\":{\"cuprId\":" + id + ",\"cuprName\":\"" + name
                + "\",\"latitude\":" + lat + ",\"longitude\":-3.7,\"situationCode\":\"OPERATIVO\",\"chargePointTypeCode\":\"P\","
                + "\"scheduleType\":{\"scheduleCodeType\":\"VEINTICUATRO_HORAS\",\"scheduleTypeDesc\":\"24 h\"}},"
                + "\"logicalSocket\":[{\"logicalSocketId\":70,\"status\":{\"statusCode\":\"AVAILABLE\"},\"physicalSocket\":[{\"physicalSocketId\":7,"
                + "\"physicalSocketCode\":\"T-07\",\"maxPower\":22.0,\"status\":{\"statusCode\":\"AVAILABLE\"},"
                + "\"socketType\":{\"socketTypeId\":2,\"socketName\":\"SAE J1772\"},"
                + "\"appliedRate\":{\"recharge\":{\"price\":0.35,\"finalPrice\":0.35,\"priceWithTaxes\":0.42,\"rateId\":5},"
                + "\"reservation\":{\"price\":1.5,\"finalPrice\":1.5,\"rateId\":6}}}]}]}").getAsJsonObject();
    }

    /** The map handed over by the Maps SDK settles over Madrid: the spots of that area are asked for and drawn. */
    public static MapFragment showMap(MainActivity host) throws Exception {
        ShadowLooper.idleMainLooper();
        MapFragment map = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) map = (MapFragment) f;
        }
        // the Maps SDK, once started, draws marker icons, moves the camera and hands over the map
        BitmapDescriptorFactory.zza((zzi) blank(zzi.class));
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) blank(ICameraUpdateFactoryDelegate.class));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) blank(IGoogleMapDelegate.class)));
        map.onCameraIdle();
        MapBackend.await(() -> host.accountViewModel.markersLiveData.getValue() != null
                && !host.accountViewModel.markersLiveData.getValue().isEmpty());
        return map;
    }

    /** The map shown and its first spot clicked: the spot's sheet. */
    public static SpotDetailFragment openSheetOfFirstSpot(MainActivity host) throws Exception {
        showMap(host).onClusterItemClick(host.accountViewModel.markersLiveData.getValue().get(0));
        MapBackend.await(() -> host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG) != null);
        ShadowLooper.idleMainLooper();
        return (SpotDetailFragment) host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG);
    }

    /**
     * In a sandbox of its own (the location source's class instrumented): the app's location source is made once per
     * class loader, so here, as on a fresh start, the spot list's worker thread makes it when the spot is opened.
     */
    @Test
    @Config(instrumentedPackages = "unnamed.LocationProvider")
    public void spotsOfTheAreaShownAreDrawnAndAClickedOneOpensItsDetail() throws Exception {
        backend.backend.addChargePoint(chargePoint(42L, "Plaza Mayor", 40.41));
        backend.backend.addChargePoint(chargePoint(43L, "Estacion Norte", 40.45));
        backend.backend.addChargePoint(chargePoint(77L, "Sevilla Centro", 37.39));
        // the user allowed the location when the map asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity host = main.get();

        // a click on a spot's marker opens its detail with its sockets and tariff
        SpotDetailFragment detail = openSheetOfFirstSpot(host);
        assertEquals(2, MapFragment.getSerializableMarkers().size());
        assertEquals(Long.valueOf(42L), MapFragment.getSerializableMarkers().get(0).getId());
        assertEquals(40.45, MapFragment.getSerializableMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals("Plaza Mayor", SpotDetailFragment.getSpots().get(0).getDisplayedTitle());
        assertEquals(1, detail.binding.socketList.getAdapter().getItemCount());
        assertTrue(MapFragment.isSpotDetailOpen());
        // the charge tab lists the socket with its code and its tariff
        View sheet = detail.requireDialog().getWindow().getDecorView();
        assertTrue(shows(sheet, "ID T-07"));
        assertTrue(shows(sheet, "0,35 €/kWh"));
        // its two buttons say what they do: reserve the spot, start a charge
        assertTrue(shows(sheet, "Reserve"));
        assertTrue(shows(sheet, "Start charging"));

        // a closed session drops the spots that were drawn for it
        MapFragment.clearMapState();
        assertTrue(MapFragment.getSerializableMarkers().isEmpty());
        // back on the main screen (e.g. from the login screen) the map asks the spots of the area shown again, with no drag
        main.pause().stop().restart().start().resume();
        MapBackend.await(() -> MapFragment.getSerializableMarkers().size() == 2);
    }

    /** A spot whose socket has a reservation fee but no charge tariff: a click on it still opens its detail with the socket. */
    @Test
    public void aSpotWithOnlyAReservationFeeOpensItsDetail() throws Exception {
        backend.backend.addChargePoint(JsonParser.parseString(chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("\"recharge\":{\"price\":0.35,\"finalPrice\":0.35,\"priceWithTaxes\":0.42,\"rateId\":5},", "")).getAsJsonObject());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

        SpotDetailFragment detail = openSheetOfFirstSpot(host);
        assertTrue(MapFragment.isSpotDetailOpen());
        assertEquals(1, detail.binding.socketList.getAdapter().getItemCount());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

package com.prinevio.azkarga.presentation.screen.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.Waypoint;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CacheDataStore;
import unnamed.OktaCredentialsResult;

/**
 * C10: from a spot's sheet on the map the user drives there: the navigation choice is asked, and
 * the navigation screen routes to the spot; without the location flow the spot opens in a maps app.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveToSpotJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        // the user signed in in this session: the login hands its credentials to the app
        AzkargaApplication.getInstance().handleLoginResult(true,
                new OktaCredentialsResult(backend.token, "Bearer", null, null, false, null, null));
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 3);
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        backend.stop();
    }

    /** The map the Maps SDK hands over when ready; with no renderer here, each call answers its type's default. */
    private static Object blank(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == com.google.android.gms.maps.model.VisibleRegion.class) {
                LatLng sw = new LatLng(40.3, -3.8);
                LatLng ne = new LatLng(40.5, -3.6);
                return new com.google.android.gms.maps.model.VisibleRegion(sw, new LatLng(40.3, -3.6), new LatLng(40.5, -3.8), ne,
                        new com.google.android.gms.maps.model.LatLngBounds(sw, ne));
            }
            if (r == com.google.android.gms.maps.model.CameraPosition.class) {
                return new com.google.android.gms.maps.model.CameraPosition(new LatLng(40.4, -3.7), 12f, 0f, 0f);
            }
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return blank(r);
            return null;
        });
    }

    /** The main screen with the map over Madrid and the sheet of the clicked spot Plaza Mayor open. */
    private SpotDetailFragment openSpotSheet(MainActivity host) throws Exception {
        backend.backend.addChargePoint(com.google.gson.JsonParser.parseString("{\"cpId\":42,\"displayedTitle\":\"Plaza Mayor\",\"foldedTitle\":\"Plaza Mayor\","
                + "\"cpStatus\":{\"statusId\":1,\"statusCode\":\"AVAILABLE\"},\"locationData\":{\"cuprId\":42,\"cuprName\":\"Plaza Mayor\","
                + "\"latitude\":40.41,\"longitude\":-3.7,\"situationCode\":\"OPERATIVO\",\"chargePointTypeCode\":\"P\"},"
                + "\"logicalSocket\":[{\"logicalSocketId\":70,\"status\":{\"statusCode\":\"AVAILABLE\"},\"physicalSocket\":[{\"physicalSocketId\":7,"
                + "\"physicalSocketCode\":\"T-07\",\"maxPower\":22.0,\"status\":{\"statusCode\":\"AVAILABLE\"},"
                + "\"socketType\":{\"socketTypeId\":2,\"socketName\":\"SAE J1772\"}}]}]}").getAsJsonObject());
        ShadowLooper.idleMainLooper();
        MapFragment map = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) map = (MapFragment) f;
        }
        BitmapDescriptorFactory.zza((zzi) blank(zzi.class));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) blank(IGoogleMapDelegate.class)));
        map.onCameraIdle();
        MapBackend.await(() -> MapFragment.getSerializableMarkers().size() == 1);
        map.onClusterItemClick(host.accountViewModel.markersLiveData.getValue().get(0));
        MapBackend.await(() -> host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG) != null);
        ShadowLooper.idleMainLooper();
        return (SpotDetailFragment) host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG);
    }

    @Test
    public void drivesFromTheSpotSheetThroughTheChoiceToTheNavigationScreen() throws Exception {
        // the map asked for the location once, and the user allowed it
        GeneralDataShared.getInstance(RuntimeEnvironment.getApplication()).setLocationPermissionRequested(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment detail = openSpotSheet(host);

        detail.binding.distanceFoldedButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(NavigationSelectionActivity.class.getName(), asked.intent.getComponent().getClassName());

        // the user confirms the navigation choice in its dialog
        NavigationSelectionActivity choice = Robolectric.buildActivity(NavigationSelectionActivity.class, asked.intent).setup().get();
        choice.findViewById(R.id.navigation_selection_action_button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) choice.getSupportFragmentManager().findFragmentByTag("modalDialogNavigateAndroidAuto");
        TextView confirm = dialog.requireView().findViewById(es.prinevio.recargaverde.R.id.modalHorizontalButton1);
        assertEquals(choice.getString(R.string.navigationSelection_dialog_justOne), confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10000, Shadows.shadowOf(choice).getResultCode());
        assertTrue(choice.isFinishing());

        // the choice answers the sheet, which opens navigation to the spot
        Shadows.shadowOf(host).receiveResult(asked.intent, Shadows.shadowOf(choice).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        Intent navigation = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        ArrayList<LatLng> wayPoints = navigation.getParcelableArrayListExtra("extraNavigationWayPoints");
        assertEquals(40.41, wayPoints.get(0).latitude, 1e-9);

        // the navigation screen routes to the spot and guides
        Robolectric.buildActivity(NavigationActivity.class, navigation).setup();
        ShadowLooper.idleMainLooper();
        Navigator[] navigator = new Navigator[1];
        NavigationApi.getNavigator(RuntimeEnvironment.getApplication(), new NavigationApi.NavigatorListener() {
            @Override public void onNavigatorReady(Navigator n) { navigator[0] = n; }
            @Override public void onError(int errorCode) { }
        });
        List<Waypoint> destinations = navigator[0].getDestinations();
        assertEquals(1, destinations.size());
        assertEquals(40.41, destinations.get(0).getLatitude(), 1e-9);
        assertEquals(-3.7, destinations.get(0).getLongitude(), 1e-9);
        assertTrue(navigator[0].isGuidanceRunning());
    }

    @Test
    public void withoutTheLocationFlowTheSpotOpensInAMapsApp() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CacheDataStore.getInstance(host).setAppEnabledCpNearByServicesAndroid("0");
        SpotDetailFragment detail = openSpotSheet(host);

        detail.binding.distanceFoldedButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:0,0?q=40.41,-3.7", maps.getDataString());
    }
}

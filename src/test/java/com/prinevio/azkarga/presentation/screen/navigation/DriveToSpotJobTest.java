package com.prinevio.azkarga.presentation.screen.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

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
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.CacheDataStore;
import unnamed.OktaCredentialsResult;

/**
 * From a spot's sheet on the map the user drives there: the navigation choice is asked, and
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
        // the map has not asked for the location yet (another test's map may have, in this process)
        GeneralDataShared.getInstance(RuntimeEnvironment.getApplication()).setLocationPermissionRequested(false);
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    /** The main screen with the map over Madrid and the sheet of the clicked spot Plaza Mayor open. */
    private SpotDetailFragment openSpotSheet(MainActivity host) throws Exception {
        backend.backend.addChargePoint(com.google.gson.JsonParser.parseString("{\"cpId\":42,\"displayedTitle\":\"Plaza Mayor\",\"foldedTitle\":\"Plaza Mayor\","
                + "\"cpStatus\":{\"statusId\":1,\"statusCode\":\"AVAILABLE\"},\"locationData\":{\"cuprId\":42,\"cuprName\":\"Plaza Mayor\","
                + "\"latitude\":40.41,\"longitude\":-3.7,\"situationCode\":\"OPERATIVO\",\"chargePointTypeCode\":\"P\"},"
                + "\"logicalSocket\":[{\"logicalSocketId\":70,\"status\":{\"statusCode\":\"AVAILABLE\"},\"physicalSocket\":[{\"physicalSocketId\":7,"
                + "\"physicalSocketCode\":\"T-07\",\"maxPower\":22.0,\"status\":{\"statusCode\":\"AVAILABLE\"},"
                + "\"socketType\":{\"socketTypeId\":2,\"socketName\":\"SAE J1772\"}}]}]}").getAsJsonObject());
        return MapSpotsJobTest.openSheetOfFirstSpot(host);
    }

    /** The user pulls the spot's sheet up and taps its distance button. */
    private static void tapDistance(SpotDetailFragment detail) {
        BottomSheetBehavior.from(detail.requireDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        View button = detail.binding.distanceFoldedButton;
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        Tap.shown(button);
    }

    /** The phone's settings app, which shows the location settings and an app's details. */
    public static void settingsAppInstalled() throws Exception {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(settings);
        IntentFilter location = new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        location.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(settings, location);
        IntentFilter details = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("package");
        packages.addIntentFilterForActivity(settings, details);
    }

    /** Taps the first button of the sheet's location popup, which names its action; gives the settings screen it opens. */
    private static Intent tapOpenSettings(MainActivity host) {
        ShadowLooper.idleMainLooper();
        DialogFragment popup = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("SpotDetailFragment");
        TextView button = popup.requireView().findViewById(es.prinevio.recargaverde.R.id.modalLinkButton1);
        assertEquals("Open settings", button.getText().toString());
        Tap.shown(button);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drivesFromTheSpotSheetThroughTheChoiceToTheNavigationScreen() throws Exception {
        // the map asked for the location once; the user has not allowed it yet, and location is off
        GeneralDataShared.getInstance(RuntimeEnvironment.getApplication()).setLocationPermissionRequested(true);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 0);
        settingsAppInstalled();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment detail = openSpotSheet(host);

        // the sheet asks to turn location on: its first button opens the location settings, where the user does
        tapDistance(detail);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, tapOpenSettings(host).getAction());
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 3);
        // then for the permission: its first button opens the app's settings, where the user allows it
        tapDistance(detail);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, tapOpenSettings(host).getAction());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        tapDistance(detail);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(NavigationSelectionActivity.class.getName(), asked.intent.getComponent().getClassName());

        // the user confirms the navigation choice in its dialog
        NavigationSelectionActivity choice = Robolectric.buildActivity(NavigationSelectionActivity.class, asked.intent).setup().get();
        Tap.shown(choice.findViewById(R.id.navigation_selection_action_button));
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) choice.getSupportFragmentManager().findFragmentByTag("modalDialogNavigateAndroidAuto");
        TextView confirm = dialog.requireView().findViewById(es.prinevio.recargaverde.R.id.modalHorizontalButton1);
        assertEquals(choice.getString(R.string.navigationSelection_dialog_justOne), confirm.getText().toString());
        Tap.shown(confirm);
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
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, navigation).setup().get();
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

        // the end button says what it does, and ends the trip
        TextView end = screen.findViewById(R.id.btn_terminar);
        assertEquals("End navigation", end.getText().toString());
        Tap.shown(end);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutTheLocationFlowTheSpotOpensInAMapsApp() throws Exception {
        // the location was allowed before the app asked for it, so the location flow never ran
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CacheDataStore.getInstance(host).setAppEnabledCpNearByServicesAndroid("0");
        SpotDetailFragment detail = openSpotSheet(host);

        tapDistance(detail);
        ShadowLooper.idleMainLooper();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:0,0?q=40.41,-3.7", maps.getDataString());
    }
}

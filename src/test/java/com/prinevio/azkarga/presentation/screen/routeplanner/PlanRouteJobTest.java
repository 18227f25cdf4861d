package com.prinevio.azkarga.presentation.screen.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.JsonObject;
import com.prinevio.azkarga.Inbox;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper;
import com.prinevio.azkarga.domain.model.StageWrapper;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.navigation.DriveToSpotJobTest;
import com.prinevio.dependencies.customviews.azkarga.customdropdownspinner.CustomDropDownView;
import com.prinevio.dependencies.customviews.azkarga.customsearch.SearchCustomView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.FeatureFlags;
import unnamed.PlacesAutocompleteProvider;

/**
 * A trip from Madrid to Barcelona is planned with the user's car; the planner asks the route
 * service and hands the route with its charging stop to the route details, which show its length.
 * The planner, asked for from the main screen (an inbox message's button), opens again after the trip
 * and after system Back on its first step; a short trip there needs no stop and its details show it.
 * Tapping the route's map opens the full-screen map with the trip's stop.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanRouteJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        FeatureFlags.instance = null; // a fresh process's flags
        Inbox.clear();
        // the phone is online: the main screen opens the planner only then
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // a fresh app start builds the Maps web-services context with the current backend setting
        PlacesAutocompleteProvider.Companion.setGeoApiContext(null);
        // animations off, as in the device settings: the screens' loading animations never end
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        signed.backend.addAddress("Madrid, Spain", 40.4168, -3.7038);
        signed.backend.addAddress("Barcelona, Spain", 41.3874, 2.1686);
        signed.backend.addAddress("Toledo, Spain", 39.8628, -4.0273);
        signed.backend.addAddress("Talavera de la Reina, Spain", 39.9635, -4.8308);
        signed.backend.addRouteStation("PR-7", "Zaragoza Norte", "Av. Norte 1, Zaragoza", 41.6561, -0.8773, 150);
        String model = signed.backend.addVehicleModel("Tesla", "Model 3", "Long Range");
        signed.backend.setVehicleRange(model, 500);
        signed.post("rp/user/vehicle", "{\"alias\":\"My Tesla\",\"default\":true,\"model\":{\"id\":\"" + model
                + "\",\"brand\":{\"name\":\"Tesla\"},\"model\":\"Model 3\",\"edition\":\"Long Range\"}}");
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /** Scrolls to and taps the row of a suggestion list whose text is the given one (the location message takes room below). */
    /** Taps the row of a shown suggestion list that reads text. */
    public static void pick(RecyclerView list, String text) {
        ShadowLooper.idleMainLooper(); // the list laid out in the window
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                Tap.scrolledTo(clickable(row));
                return;
            }
        }
        throw new AssertionError("no suggestion " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void choose(RoutePlannerActivity planner, int searchId, String typed, String suggestion) {
        SearchCustomView search = planner.findViewById(searchId);
        search.getSearchEditText().setText(typed);
        RecyclerView suggestions = search.findViewById(R.id.suggestionsList);
        SignedInBackend.await(() -> suggestions.getAdapter().getItemCount() > 0);
        pick(suggestions, suggestion);
        SignedInBackend.await(() -> suggestion.contentEquals(search.getSearchEditText().getText()));
    }

    /** From the main screen: the inbox message's button asks for the planner; gives the planner the main screen opens. */
    private static Intent askForThePlanner(ActivityController<MainActivity> main) {
        Inbox.followButton(main);
        Intent opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(new ComponentName(main.get(), RoutePlannerActivity.class), opened.getComponent());
        return opened;
    }

    /** Steps 1 to 3 of the planner with the user's car from 80 % down to 20 %; gives the route details it opens. */
    private static Intent plan(RoutePlannerActivity planner, String from, String fromPlace, String to, String toPlace) {
        ShadowLooper.idleMainLooper();
        View next = planner.findViewById(R.id.routePlannerBottom_primaryButton);

        // step 1: where from, where to
        choose(planner, R.id.routePlannerStep1_filterView, from, fromPlace);
        choose(planner, R.id.routePlannerStep1_searchView, to, toPlace);
        SignedInBackend.await(next::isEnabled);
        Tap.shown(next);

        // step 2: the user's car and the battery levels
        SignedInBackend.await(() -> planner.getCurrentStep() == 2 && planner.findViewById(R.id.routePlannerStep2_vehicleDropDown) != null);
        CustomDropDownView vehicles = planner.findViewById(R.id.routePlannerStep2_vehicleDropDown);
        SignedInBackend.await(() -> vehicles.getSuggestions().contains("My Tesla"));
        Tap.shown(vehicles.getSearchEditText()); // opens the list of the user's cars
        pick(vehicles.findViewById(R.id.suggestionsRecyclerView), "My Tesla");
        ((RangeSlider) planner.findViewById(R.id.routePlannerStep2_startSlider)).setValues(80f);
        ((RangeSlider) planner.findViewById(R.id.routePlannerStep2_endSlider)).setValues(20f);
        SignedInBackend.await(next::isEnabled);
        Tap.shown(next);

        // step 3: summary, then calculate
        SignedInBackend.await(() -> planner.getCurrentStep() == 3);
        SignedInBackend.await(next::isEnabled);
        Tap.shown(next);
        SignedInBackend.await(() -> Shadows.shadowOf(planner).peekNextStartedActivity() != null);
        Intent details = Shadows.shadowOf(planner).getNextStartedActivity();
        assertEquals(RoutePlannerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(planner.isFinishing());
        return details;
    }

    /** The route details once the Maps SDK hands over their map; gives the trip's summary ("time - length km"). */
    private static String summary(RoutePlannerDetailsActivity shown) {
        List<Object> shapes = new java.util.ArrayList<>();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) RouteMapJobTest.drawn(ICameraUpdateFactoryDelegate.class, shapes));
        BitmapDescriptorFactory.zza((zzi) RouteMapJobTest.drawn(zzi.class, shapes));
        shown.onMapReady(new GoogleMap((IGoogleMapDelegate) RouteMapJobTest.drawn(IGoogleMapDelegate.class, shapes)));
        SignedInBackend.await(() -> ((TextView) shown.findViewById(R.id.routePlannerDetails_tvRouteSummary)).getText().length() > 0);
        return ((TextView) shown.findViewById(R.id.routePlannerDetails_tvRouteSummary)).getText().toString();
    }

    @Test
    public void plansATripAndShowsItsChargingStop() throws Exception {
        // location is off
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 0);
        DriveToSpotJobTest.settingsAppInstalled();
        Inbox.received("m1", "Plan your trip", "Chargers on your way", "novedades", System.currentTimeMillis(),
                "{\"text\":\"Plan\",\"action\":\"ROUTE_PLANNER\",\"actionDetail\":\"\"}");
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        RoutePlannerActivity planner = Robolectric.buildActivity(RoutePlannerActivity.class, askForThePlanner(main)).setup().get();
        // the planner asks to turn location on: its first button opens the location settings, where the user does
        ShadowLooper.idleMainLooper();
        DialogFragment popup = (DialogFragment) planner.getSupportFragmentManager().findFragmentByTag("RoutePlannerActivity");
        TextView open = popup.requireView().findViewById(es.prinevio.recargaverde.R.id.modalLinkButton1);
        assertEquals("Open settings", open.getText().toString());
        Tap.shown(open);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Shadows.shadowOf(planner).getNextStartedActivity().getAction());
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 3);
        Intent details = plan(planner, "Madr", "Madrid, Spain", "Barc", "Barcelona, Spain");

        JsonObject asked = signed.backend.routeRequests.get(0);
        assertEquals(40.4168, asked.getAsJsonObject("origin").get("latitude").getAsDouble(), 1e-6);
        assertEquals(2.1686, asked.getAsJsonObject("destination").get("longitude").getAsDouble(), 1e-6);

        RouteDetailFinalWrapper route = GeneralDataShared.getInstance(planner).getLastRoutePlanned();
        assertEquals("Madrid, Spain", route.getOrigin());
        assertEquals("Barcelona, Spain", route.getDestiny());
        List<StageWrapper> stages = route.getRoute().getStages();
        assertEquals(2, stages.size());
        assertEquals("Zaragoza Norte", stages.get(0).getStationName());
        assertEquals(41.3874, stages.get(1).getDestination().getLatitude(), 1e-6);

        // the route details show the trip's length: 274,2 km to the stop and 255,3 km on
        RoutePlannerDetailsActivity shown = Robolectric.buildActivity(RoutePlannerDetailsActivity.class, details).setup().get();
        String summary = summary(shown);
        assertTrue(summary, summary.endsWith(" - 529,5 km"));

        // the user taps the route's map: the full-screen map opens with the trip's stop and destination marked
        Tap.shown(shown.findViewById(R.id.routePlannerDetails_mapClickArea));
        Intent mapIntent = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(RoutePlannerDetailsMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        List<Object> shapes = new java.util.ArrayList<>();
        Robolectric.buildActivity(RoutePlannerDetailsMapActivity.class, mapIntent).setup().get()
                .onMapReady(new GoogleMap((IGoogleMapDelegate) RouteMapJobTest.drawn(IGoogleMapDelegate.class, shapes)));
        shapes.removeIf(shape -> !(shape instanceof MarkerOptions));
        assertEquals(2, shapes.size());
        assertEquals("Zaragoza Norte", ((MarkerOptions) shapes.get(0)).getTitle());
        assertEquals(41.6561, ((MarkerOptions) shapes.get(0)).getPosition().latitude, 1e-6);
        assertEquals(41.3874, ((MarkerOptions) shapes.get(1)).getPosition().latitude, 1e-6);

        // the trip's details closed, the planner opens again
        Tap.shown(shown.findViewById(R.id.routeDetailsToolbar_btnBack));
        assertTrue(shown.isFinishing());
        RoutePlannerActivity again = Robolectric.buildActivity(RoutePlannerActivity.class, askForThePlanner(main)).setup().get();
        // its "Last planned route" card names the trip's destination
        TextView last = again.findViewById(R.id.destinationText);
        assertTrue(last.isShown());
        assertEquals("Destination: Barcelona, Spain", last.getText().toString());

        // left with system Back on its first step, the planner opens once more
        again.onBackPressed();
        assertTrue(again.isFinishing());
        RoutePlannerActivity third = Robolectric.buildActivity(RoutePlannerActivity.class, askForThePlanner(main)).setup().get();

        // a short trip (about 70 km) needs no charging stop: its details show its length and no stops
        RoutePlannerDetailsActivity direct = Robolectric.buildActivity(RoutePlannerDetailsActivity.class,
                plan(third, "Tole", "Toledo, Spain", "Tala", "Talavera de la Reina, Spain")).setup().get();
        summary = summary(direct);
        assertTrue(summary, summary.endsWith(" - 69,4 km"));
        assertTrue(direct.findViewById(R.id.routePlannerDetails_layoutNoStages).isShown());
    }
}

package com.prinevio.azkarga.presentation.screen.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.ChargingSpeedType;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendServer;
import unnamed.ApiModule;
import unnamed.FiltersManager;

/** Signed out: the map's filters open from the main screen's toolbar; a speed chosen there is kept and the map shows only the spots of that speed. */
@RunWith(RobolectricTestRunner.class)
public class FiltersJobTest {

    private BackendServer backend;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        MainActivity.setFiltersApplied(false);
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /** The filters button of the main screen's toolbar. */
    private FiltersMapFragment openFilters() {
        Shadows.shadowOf(host).clickMenuItem(com.prinevio.azkarga.R.id.action_filters);
        ShadowLooper.idleMainLooper();
        return (FiltersMapFragment) host.getSupportFragmentManager().findFragmentByTag("FILTERS_MAP_FRAGMENT");
    }

    /** Taps the speed of the given type in the filters' speed list. */
    private static void tapSpeed(FiltersMapFragment filters, ChargingSpeedType type) {
        RecyclerView speeds = filters.binding.recyclerView3;
        int at = 0;
        while (filters.speedTypeAdapter.getSpeedTypes().get(at).getType() != type) at++;
        ShadowLooper.idleMainLooper();
        Tap.scrolledTo(speeds.findViewHolderForAdapterPosition(at).itemView.findViewById(com.prinevio.azkarga.R.id.socketTypeItem_container));
    }

    private static boolean stored(ChargingSpeedType type) {
        for (SpeedTypeFilter speed : new FiltersManager(RuntimeEnvironment.getApplication()).getFilters(false).getSpeedTypes()) {
            if (speed.getType() == type) return speed.isSelected();
        }
        return false;
    }

    /** A charge point whose socket charges at the given speed (ChargingSpeedType number). */
    private static JsonObject ofSpeed(JsonObject point, int speed) {
        point.getAsJsonArray("logicalSocket").get(0).getAsJsonObject().getAsJsonArray("physicalSocket").get(0).getAsJsonObject()
                .add("chargeSpeed", JsonParser.parseString("{\"chargeSpeedId\":" + speed + "}"));
        return point;
    }

    @Test
    public void aSpeedChosenAndAppliedLeavesTheSpotsOfThatSpeedOnTheMap() throws Exception {
        backend.addChargePoint(ofSpeed(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41), 3));
        backend.addChargePoint(ofSpeed(MapSpotsJobTest.chargePoint(43L, "Estacion Norte", 40.45), 4));
        MapSpotsJobTest.showMap(host);
        MapBackend.await(() -> MapFragment.getSerializableMarkers().size() == 2);

        FiltersMapFragment filters = openFilters();
        tapSpeed(filters, ChargingSpeedType.FAST);
        Tap.scrolledTo(filters.binding.button1);
        MapBackend.await(() -> MapFragment.getSerializableMarkers().size() == 1);

        assertEquals(Long.valueOf(42L), MapFragment.getSerializableMarkers().get(0).getId());
        assertTrue(stored(ChargingSpeedType.FAST));
        assertFalse(stored(ChargingSpeedType.SUPERFAST));
        assertTrue(MainActivity.isFiltersApplied());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("FILTERS_MAP_FRAGMENT"));
    }

    @Test
    public void closingDiscardsTheChoiceAndResetClearsTheStoredOnes() {
        FiltersMapFragment filters = openFilters();
        tapSpeed(filters, ChargingSpeedType.SUPERFAST);
        Tap.scrolledTo(filters.binding.innerBinding.closeButton);
        assertFalse(stored(ChargingSpeedType.SUPERFAST));
        assertFalse(MainActivity.isFiltersApplied());

        FiltersMap chosen = new FiltersMap();
        chosen.getSpeedTypes().get(2).setSelected(true);
        new FiltersManager(RuntimeEnvironment.getApplication()).saveFilters(chosen, false);
        filters = openFilters();
        Tap.scrolledTo(filters.binding.button2);
        assertFalse(filters.speedTypeAdapter.getSpeedTypes().stream().anyMatch(SpeedTypeFilter::isSelected));
    }
}

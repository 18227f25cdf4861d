package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1/C5: the spots of the area the map shows are drawn on the main screen; a clicked spot opens its detail; the spots are dropped when the session ends. */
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

    @Test
    public void spotsOfTheAreaShownAreDrawnAndAClickedOneOpensItsDetail() throws Exception {
        backend.backend.addChargePoint(MapBackend.chargePoint(42L, "Plaza Mayor", 40.41));
        backend.backend.addChargePoint(MapBackend.chargePoint(43L, "Estacion Norte", 40.45));
        backend.backend.addChargePoint(MapBackend.chargePoint(77L, "Sevilla Centro", 37.39));
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the camera settles over Madrid: the spots of that area are asked for and drawn; a click on the first opens its sheet
        SpotDetailFragment detail = MapBackend.openSpotSheet(host);
        assertEquals(2, MapFragment.getSerializableMarkers().size());
        assertEquals(Long.valueOf(42L), MapFragment.getSerializableMarkers().get(0).getId());
        assertEquals(40.45, MapFragment.getSerializableMarkers().get(1).getPosition().latitude, 1e-9);

        // the clicked spot's sheet shows its sockets and tariff
        assertEquals("Plaza Mayor", SpotDetailFragment.getSpots().get(0).getDisplayedTitle());
        assertEquals(1, detail.binding.socketList.getAdapter().getItemCount());
        assertTrue(MapFragment.isSpotDetailOpen());
        // the charge tab lists the socket with its code and its tariff
        View sheet = detail.requireDialog().getWindow().getDecorView();
        assertTrue(shows(sheet, "ID T-07"));
        assertTrue(shows(sheet, "0,35  €/kWh"));

        // a closed session drops the spots that were drawn for it
        MapFragment.clearMapState();
        assertTrue(MapFragment.getSerializableMarkers().isEmpty());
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

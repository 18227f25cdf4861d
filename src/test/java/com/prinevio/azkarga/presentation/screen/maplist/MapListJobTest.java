package com.prinevio.azkarga.presentation.screen.maplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.azkarga.domain.model.LogicalSocket;
import com.prinevio.azkarga.domain.model.PhysicalSocket;
import com.prinevio.azkarga.domain.model.SocketType;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The spots on the map are listed; a search narrows the list and a tapped row goes back to the map. */
@RunWith(RobolectricTestRunner.class)
public class MapListJobTest {

    static ChargingSpotMarker spot(long id, String name, double lat, ChargingSpotStatusCode status) {
        ChargingSpotMarker marker = new ChargingSpotMarker();
        marker.setId(id);
        marker.setLatitude(lat);
        marker.setLongitude(-3.7);
        marker.setStatus(status);
        marker.setIndInteroperable(false);
        LocationData data = new LocationData();
        data.setCuprName(name);
        marker.setLocationData(data);
        marker.setNombreCUPR(name);
        return marker;
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsMapSpotsFiltersByNameAndReturnsTheTappedOne() {
        new MapFragment().setMarkers(Arrays.asList(
                spot(11L, "Plaza Mayor", 40.41, ChargingSpotStatusCode.AVAILABLE),
                spot(12L, "Estacion Norte", 40.45, ChargingSpotStatusCode.OCCUPIED),
                spot(13L, "Plaza Norte", 40.47, ChargingSpotStatusCode.OUT_OF_SERVICE)));

        MapListActivity activity = Robolectric.buildActivity(MapListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.binding.spotList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.noResultsBox.getVisibility());

        activity.binding.searchView.setQuery("plaza norte", false);
        ShadowLooper.idleMainLooper();
        RecyclerView list = layout(activity.binding.spotList);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView name = ((ChargingSpotAdapter.ViewHolder) row).nameText;
        assertEquals("Plaza Norte", name.getText().toString());

        activity.binding.searchView.setQuery("tienda", false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.noResultsBox.getVisibility());
        assertEquals(View.GONE, activity.binding.spotList.getVisibility());

        activity.binding.searchView.setQuery("norte", false);
        ShadowLooper.idleMainLooper();
        row = activity.binding.spotList.findViewHolderForAdapterPosition(1);
        Tap.shown((View) ((ChargingSpotAdapter.ViewHolder) row).nameText.getParent());

        assertEquals(5151, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(13L, result.getLongExtra("ChargingSpotId", 0));
        assertTrue(activity.isFinishing());
    }

    /** A spot with a socket of no known type is listed with the icons of its other sockets. */
    @Test
    public void aSocketOfNoKnownTypeIsLeftOutOfTheIcons() {
        ChargingSpotMarker marker = spot(11L, "Plaza Mayor", 40.41, ChargingSpotStatusCode.AVAILABLE);
        LogicalSocket logical = new LogicalSocket();
        PhysicalSocket typed = new PhysicalSocket();
        typed.setSocketType(new SocketType());
        typed.getSocketType().setSocketTypeId(2L);
        PhysicalSocket untyped = new PhysicalSocket();
        untyped.setSocketType(new SocketType());
        logical.setPhysicalSocket(Arrays.asList(typed, untyped));
        marker.setLogicalSocket(Arrays.<Object>asList(logical));
        new MapFragment().setMarkers(Arrays.asList(marker));

        MapListActivity activity = Robolectric.buildActivity(MapListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ChargingSpotAdapter.ViewHolder row = (ChargingSpotAdapter.ViewHolder) layout(activity.binding.spotList).findViewHolderForAdapterPosition(0);
        assertEquals("Plaza Mayor", row.nameText.getText().toString());
        assertEquals(1, row.socketList.getAdapter().getItemCount());
    }

    /** A query needs three letters; every word must be in the name, in any order and case, commas ignored. */
    @Test
    public void searchRules() {
        new MapFragment().setMarkers(Arrays.asList(
                spot(11L, "Plaza Mayor", 40.41, ChargingSpotStatusCode.AVAILABLE),
                spot(13L, "Plaza Norte", 40.47, ChargingSpotStatusCode.RESERVED)));
        MapListActivity activity = Robolectric.buildActivity(MapListActivity.class).setup().get();

        activity.binding.searchView.setQuery("xy", false);
        assertEquals(2, activity.binding.spotList.getAdapter().getItemCount());
        activity.binding.searchView.setQuery("norte, PLAZA", false);
        assertEquals(1, activity.binding.spotList.getAdapter().getItemCount());
        assertEquals(13L, (long) activity.filteredSpots.get(0).getId());
        activity.binding.searchView.setQuery("plaza sur", false);
        assertEquals(View.VISIBLE, activity.binding.noResultsBox.getVisibility());
    }
}

package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.map.data.model.Geolocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoadingBinding;

/** C7: the zone tab of a spot lists the services around it, nearest first, and leaves out far ones. */
@RunWith(RobolectricTestRunner.class)
public class NearbyServicesJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        backend.backend.addPlace("p1", "Cafe Sol", "cafe", 40.4185, -3.7038);
        backend.backend.addPlace("p2", "Mercado Centro", "supermarket", 40.4168, -3.7000);
        backend.backend.addPlace("p3", "Museo Lejano", "museum", 40.4600, -3.7038);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void servicesNearTheSpotAreListedNearestFirst() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setGeolocation(new Geolocation(40.4168, -3.7038));
        TabZoneFragment zone = TabZoneFragment.newInstance();
        zone.setChargePoint(spot);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).commitNow();
        LoadingBinding binding = LoadingBinding.bind(zone.requireView());
        MapBackend.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);

        RecyclerView list = binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabZoneService_nameText);
        assertEquals("Cafe Sol", first.getText().toString());
    }

    /** Nothing within reach of the spot: the empty state shows instead of the list. */
    @Test
    public void noServicesNearbyShowsTheEmptyState() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(77L);
        spot.setGeolocation(new Geolocation(41.3851, 2.1734));
        TabZoneFragment zone = TabZoneFragment.newInstance();
        zone.setChargePoint(spot);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).commitNow();
        LoadingBinding binding = LoadingBinding.bind(zone.requireView());
        MapBackend.await(() -> binding.shimmerLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.leftColumn.getVisibility());
        assertEquals(View.GONE, binding.rightColumn.getVisibility());
    }
}

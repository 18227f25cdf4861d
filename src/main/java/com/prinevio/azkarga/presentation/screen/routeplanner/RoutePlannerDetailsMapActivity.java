package com.prinevio.azkarga.presentation.screen.routeplanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.DestinationWrapper;
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper;
import com.prinevio.azkarga.domain.model.StageWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The planned route on a full-screen map: the route line and a marker at the end of each stage,
 * both read from the route that RoutePlannerDetailsActivity hands over as JSON ("ROUTE"). The
 * navigate button answers RESULT_NAVIGATE, which the caller turns into navigation along the route.
 */
public class RoutePlannerDetailsMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /** The result code RoutePlannerDetailsActivity treats as a request to open navigation. */
    public static final int RESULT_NAVIGATE = 10001;
    public static final int ROUTE_PADDING = 120;

    private MapView mapView;
    @Nullable
    private RouteDetailFinalWrapper route;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_planner_details_map);
        readExtras();
        findViewById(R.id.route_map_back).setOnClickListener(v -> finish());
        findViewById(R.id.route_map_navigate).setOnClickListener(v -> {
            setResult(RESULT_NAVIGATE);
            finish();
        });
        mapView = findViewById(R.id.route_map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    private void readExtras() {
        String routeJson = getIntent().getStringExtra("ROUTE");
        if (routeJson != null) {
            route = new Gson().fromJson(routeJson, RouteDetailFinalWrapper.class);
        }
    }

    /** Closes this screen, back to the map that opened it (a spot sheet shown here is done). */
    public void returnToMap() {
        finish();
    }

    /** Closes this screen with RESULT_OK after a recharge shown here has ended. */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /** The decoded route line; empty without a route. */
    public List<LatLng> getRoutePoints() {
        if (route == null || route.getRoute() == null || route.getRoute().getPolyline() == null) {
            return Collections.emptyList();
        }
        return PolyUtil.decode(route.getRoute().getPolyline());
    }

    /** One marker per stage that has a destination, titled with its station. */
    public List<MarkerOptions> getStageMarkers() {
        List<MarkerOptions> markers = new ArrayList<>();
        if (route == null || route.getRoute() == null || route.getRoute().getStages() == null) {
            return markers;
        }
        for (StageWrapper stage : route.getRoute().getStages()) {
            DestinationWrapper destination = stage.getDestination();
            if (destination != null && destination.getLatitude() != null && destination.getLongitude() != null) {
                markers.add(new MarkerOptions()
                        .position(new LatLng(destination.getLatitude(), destination.getLongitude()))
                        .title(stage.getStationName())
                        .snippet(stage.getStationAddress()));
            }
        }
        return markers;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        List<LatLng> line = getRoutePoints();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        List<LatLng> all = new ArrayList<>(line);
        if (!line.isEmpty()) {
            map.addPolyline(new PolylineOptions().addAll(line).geodesic(true).width(8f)
                    .color(getColor(R.color.ExplorerBadgeExplorerGreenStroke))
                    .endCap(new RoundCap()).jointType(JointType.ROUND));
        }
        for (MarkerOptions marker : getStageMarkers()) {
            map.addMarker(marker);
            all.add(marker.getPosition());
        }
        for (LatLng point : all) {
            bounds.include(point);
        }
        if (!all.isEmpty()) {
            map.setOnMapLoadedCallback(() -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), ROUTE_PADDING)));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}

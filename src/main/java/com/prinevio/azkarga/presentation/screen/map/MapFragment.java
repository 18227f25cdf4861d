package com.prinevio.azkarga.presentation.screen.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.ChargingSpotIconsHelper;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotMarkerSerializable;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.Coordinates;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ChargePointMapViewModel;
import unnamed.ChargingSpotClusterRenderer;
import unnamed.ChargingSpotInfoWindowAdapter;
import unnamed.ChargingSpotViewModel;
import unnamed.MapScreenListener;
import unnamed.PushMessage;
import unnamed.SpotSelection;

/**
 * The app's map screen. It shows the spots it is given as clustered markers, moves the camera on
 * request, and opens a spot's detail sheet when its marker is clicked. The map state that other
 * screens set or clear (selection, pending refresh, open sheets) is kept in static fields, so it
 * outlives the fragment.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<ChargingSpotMarker>,
        ClusterManager.OnClusterItemClickListener<ChargingSpotMarker>,
        GoogleMap.OnCameraIdleListener {

    public static final String SPOT_DETAIL_TAG = "SpotDetailFragment";
    /** Zoom used when the camera goes to one spot or to the user. */
    public static final float SPOT_ZOOM = 15f;
    public static final float LOCATION_ZOOM = 14f;
    public static final double LOCATION_CIRCLE_RADIUS = 5000.0;
    public static final long LOCATION_REFRESH_SECONDS = 30;

    public static boolean needsRefresh;
    public static boolean isMapSheetOpen;

    private static final List<ChargingSpotMarker> markers = new ArrayList<>();
    private static Long selectedSpotId;
    private static boolean spotDetailOpen;
    private static boolean filterActive;
    private static boolean showSpotDetail = true;
    private static boolean showReservation = true;
    private static boolean chargingStarted;
    private static boolean pendingRefresh;
    private static boolean keepSelection;
    private static boolean selectingSpot;
    private static boolean deepLinkActive;
    private static boolean spotsReady;
    private static boolean markersReady;
    private static WeakReference<MapFragment> current = new WeakReference<>(null);

    private final MutableLiveData<Location> locationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> notificationLiveData = new MutableLiveData<>();
    private GoogleMap map;
    private ClusterManager<ChargingSpotMarker> clusterManager;
    private MapScreenListener listener;
    private boolean hasLocationPermission;
    private boolean controlsVisible = true;
    private Long pendingSpotId;
    private boolean pendingSpotZoneTab;
    private List<Long> spotsToRefresh = Collections.emptyList();
    private LatLng pendingCamera;
    private float pendingZoom = SPOT_ZOOM;
    private Circle locationCircle;
    private ScheduledExecutorService locationExecutor;
    private Notification currentNotification;
    private PushMessage campaignMessage;
    private View progress;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    // ---- state shared with other screens ----

    public static List<ChargingSpotMarkerSerializable> getSerializableMarkers() {
        List<ChargingSpotMarkerSerializable> list = new ArrayList<>();
        for (ChargingSpotMarker marker : markers) {
            list.add(new ChargingSpotMarkerSerializable(marker));
        }
        return list;
    }

    public static void setFilterActive(boolean active) { filterActive = active; }

    public static void setShowSpotDetail(boolean show) { showSpotDetail = show; }

    public static void setShowReservation(boolean show) { showReservation = show; }

    public static void setChargingStarted(boolean started) { chargingStarted = started; }

    public static void setPendingRefresh(boolean pending) { pendingRefresh = pending; }

    public static void setKeepSelection(boolean keep) { keepSelection = keep; }

    public static void setSelectingSpot(boolean selecting) { selectingSpot = selecting; }

    public static void setDeepLinkActive(boolean active) { deepLinkActive = active; }

    public static boolean isSpotDetailOpen() { return spotDetailOpen; }

    public static void setSpotDetailOpen(boolean open) { spotDetailOpen = open; }

    public static void setSpotsReady(boolean ready) { spotsReady = ready; }

    public static void setMarkersReady(boolean ready) { markersReady = ready; }

    public static Long getSelectedSpotId() { return selectedSpotId; }

    /** Forgets the selection; a kept selection survives until the next spot is opened. */
    public static void resetSelection() {
        selectedSpotId = null;
        keepSelection = false;
        selectingSpot = false;
    }

    public static void clearMapSelection() {
        resetSelection();
        spotDetailOpen = false;
        isMapSheetOpen = false;
    }

    /** After a reservation or a change of account: no selection, no deep link; an open sheet stays marked open. */
    public static void resetMapState() {
        resetSelection();
        deepLinkActive = false;
        chargingStarted = false;
        showSpotDetail = true;
        showReservation = true;
    }

    /** When the session ends the spots of that session are dropped too. */
    public static void clearMapState() {
        resetMapState();
        markers.clear();
        spotsReady = false;
        markersReady = false;
        filterActive = false;
        needsRefresh = true;
    }

    /** The spots could not be loaded: the map stops waiting for them and loads them next time. */
    public static void onSpotsError() {
        markersReady = true;
        needsRefresh = true;
    }

    /** The detail sheet closed: the map's host shows its controls again. */
    public static void onSpotDetailClosed() {
        spotDetailOpen = false;
        isMapSheetOpen = false;
        if (!keepSelection) {
            selectedSpotId = null;
        }
        keepSelection = false;
        MapFragment fragment = current.get();
        if (fragment != null && fragment.listener != null) {
            fragment.listener.onSpotDetailClosed();
        }
    }

    // ---- fragment and map ----

    public void setListener(MapScreenListener listener) { this.listener = listener; }

    public void setHasLocationPermission(boolean granted) { hasLocationPermission = granted; }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        current = new WeakReference<>(this);
        progress = view.findViewById(R.id.map_progress);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
        viewModels(this).get(ChargingSpotViewModel.class).getNearbySpots().observe(getViewLifecycleOwner(), this::onSpotsLoaded);
    }

    private static ViewModelProvider viewModels(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, AzkargaApplication.getInstance().getAppComponent().viewModelFactory());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh || pendingRefresh) {
            needsRefresh = false;
            pendingRefresh = false;
            reloadMap();
        }
    }

    @Override
    public void onDestroyView() {
        shutdownExecutor();
        if (current.get() == this) {
            current = new WeakReference<>(null);
        }
        map = null;
        clusterManager = null;
        locationCircle = null;
        super.onDestroyView();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        Context context = requireContext();
        clusterManager = new ClusterManager<>(context, googleMap);
        clusterManager.setRenderer(new ChargingSpotClusterRenderer(context, googleMap, clusterManager,
                ChargingSpotIconsHelper.getDrawableIcon(), ChargingSpotIconsHelper.getTextStyle()));
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setInfoWindowAdapter(new ChargingSpotInfoWindowAdapter(context));
        if (hasLocationPermission()) {
            googleMap.setMyLocationEnabled(true);
        }
        setControlsVisible(controlsVisible);
        showMarkers();
        if (pendingCamera != null) {
            LatLng target = pendingCamera;
            pendingCamera = null;
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, pendingZoom));
        }
    }

    @Override
    public void onCameraIdle() {
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
        if (map != null && isAdded()) {
            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
            Coordinates area = new Coordinates();
            area.setLatitudeMin(bounds.southwest.latitude);
            area.setLatitudeMax(bounds.northeast.latitude);
            area.setLongitudeMin(bounds.southwest.longitude);
            area.setLongitudeMax(bounds.northeast.longitude);
            // The host's map view model loads the spots of the area shown, one by one from the
            // backend's zoom (10 unless it sets another) and grouped below it.
            viewModels(requireActivity()).get(ChargePointMapViewModel.class)
                    .requestFilters(map.getCameraPosition().zoom >= spotsZoom(), area, false, false);
        }
    }

    private static int spotsZoom() {
        com.prinevio.azkarga.presentation.model.AccountManager accounts = AzkargaApplication.getInstance().getAccountManager();
        CacheData cache = accounts == null ? null : accounts.getNewCacheData().getValue();
        return cache == null || cache.getAppZoomEndpoint() == null ? 10 : Integer.parseInt(cache.getAppZoomEndpoint());
    }

    /** A cluster click zooms in until its spots fit on screen. */
    @Override
    public boolean onClusterClick(Cluster<ChargingSpotMarker> cluster) {
        if (map == null) {
            return false;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (ChargingSpotMarker marker : cluster.getItems()) {
            bounds.include(marker.getPosition());
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        return true;
    }

    /** A spot click selects the spot and opens its detail. */
    @Override
    public boolean onClusterItemClick(ChargingSpotMarker item) {
        openSpot(item.getId(), false);
        return true;
    }

    // ---- markers ----

    public void setMarkers(List<ChargingSpotMarker> markerList) {
        markers.clear();
        if (markerList != null) {
            markers.addAll(markerList);
        }
        markersReady = true;
        showMarkers();
        if (pendingSpotId != null && findMarker(pendingSpotId) != null) {
            Long id = pendingSpotId;
            pendingSpotId = null;
            showSpotById(id, false);
        }
    }

    private void showMarkers() {
        if (clusterManager == null) {
            return;
        }
        clusterManager.clearItems();
        clusterManager.addItems(markers);
        clusterManager.cluster();
    }

    public void onSpotUpdated(ChargingSpot chargingSpot, long spotId, String name, String code) {
        ChargingSpotMarker marker = findMarker(spotId);
        if (marker != null) {
            marker.setNombreCUPR(name);
            if (chargingSpot != null) {
                marker.setLatitude(chargingSpot.getPosition().latitude);
                marker.setLongitude(chargingSpot.getPosition().longitude);
            }
            showMarkers();
        }
    }

    /** The spots of the area shown are asked for again, with the filters saved now. */
    public void refreshMap() {
        onCameraIdle();
    }

    /** Shows or hides the loading bar over the map. */
    public void refreshMap(boolean isLoading) {
        if (progress != null) {
            progress.setVisibility(isLoading && !markersReady ? View.VISIBLE : View.GONE);
        }
        showMarkers();
    }

    public void reloadMap() {
        if (clusterManager != null) {
            clusterManager.clearItems();
        }
        showMarkers();
        refreshMap();
    }

    public void refreshReserved() {
        showMarkers();
    }

    /** The spots with a pending payment are drawn again and their details reloaded when opened. */
    public void loadSpotsByIds(List<Long> spotIds) {
        spotsToRefresh = spotIds == null ? Collections.emptyList() : new ArrayList<>(spotIds);
        pendingRefresh = !spotsToRefresh.isEmpty();
        reloadMap();
    }

    // ---- search and selection ----

    public void search(String query) {
        ChargingSpotMarker marker = findMarkerByName(query, false);
        if (marker != null) {
            selectedSpotId = marker.getId();
            animateToLocation(marker.getPosition());
        }
    }

    public void searchSpots(String title) {
        search(title);
    }

    public void openSpotByTitle(String title) {
        ChargingSpotMarker marker = findMarkerByName(title, true);
        if (marker != null) {
            animateToLocation(marker.getPosition());
            openSpot(marker.getId(), false);
        }
    }

    public void showSpotById(Long id, boolean indInteroperable) {
        ChargingSpotMarker marker = findMarker(id);
        if (marker != null) {
            animateToLocation(marker.getPosition());
        }
        openSpot(id, false);
    }

    public void selectChargingSpot(Long id, boolean indInteroperable) {
        showSpotById(id, indInteroperable);
    }

    public void showSpotSelected(long id, boolean zoneTab) {
        if (zoneTab) {
            SpotDetailFragment.setOpenZoneTabPending(true);
        }
        showSpotById(id, false);
    }

    public void showSpot(Long id, boolean zoneTab) {
        if (zoneTab) {
            SpotDetailFragment.setOpenZoneTabPending(true);
        }
        showSpotById(id, false);
    }

    public void showSpotByIdTabThree(long id, boolean indInteroperable) {
        SpotDetailFragment.setOpenZoneTabPending(true);
        showSpotById(id, indInteroperable);
    }

    public void openChargingSpot(boolean isIndInteroperable, Long chargingSpotId, boolean isSharedChargingSpot,
            String availableStateMAC, boolean isReservableChargingSpot, boolean isChargingSpotForTariff) {
        showSpotById(chargingSpotId, isIndInteroperable);
    }

    public void refreshSpotPosition(long chargingSpotId, boolean isIndInteroperable, LatLng position,
            boolean isReservable) {
        selectedSpotId = chargingSpotId;
        animateToLocation(position);
    }

    public void selectSpot(ChargingSpot spot) {
        showChargingSpot(spot);
    }

    public void showChargingSpot(ChargingSpot spot) {
        if (spot == null) {
            return;
        }
        animateToLocation(spot.getPosition());
        openSpot(spot.getId(), false, spot);
    }

    public void showRechargeSpot(ChargingSpot spot) {
        showChargingSpot(spot);
    }

    /** The spot opens as soon as its marker is on the map. */
    public void setPendingSpot(Long spotId, Boolean disableOption) {
        pendingSpotId = spotId;
        if (spotId != null && findMarker(spotId) != null) {
            pendingSpotId = null;
            showSpotById(spotId, false);
        }
    }

    public void setPendingSpotWithTab(Long spotId, Boolean filtered, String uuid) {
        pendingSpotZoneTab = true;
        setPendingSpot(spotId, filtered);
    }

    public void setPendingSpotFull(Long spotId, Long status, Long filters, Boolean shared, String uuid) {
        setPendingSpot(spotId, shared);
    }

    public void clearPendingSpot() {
        pendingSpotId = null;
        pendingSpotZoneTab = false;
    }

    /** Login failed: what was waiting for it is dropped. */
    public void resetLoginState() {
        clearPendingSpot();
        resetSelection();
    }

    private void openSpot(Long spotId, boolean zoneTab) {
        openSpot(spotId, zoneTab, null);
    }

    /**
     * Selects the spot and shows its detail sheet, unless a screen has switched the detail off or
     * a sheet is already open.
     */
    private void openSpot(Long spotId, boolean zoneTab, @Nullable ChargingSpot spot) {
        if (spotId == null) {
            return;
        }
        selectedSpotId = spotId;
        if (!showSpotDetail || spotDetailOpen || !isAdded()) {
            return;
        }
        if (zoneTab || pendingSpotZoneTab) {
            pendingSpotZoneTab = false;
            SpotDetailFragment.setOpenZoneTabPending(true);
        }
        if (spot == null) {
            // The sheet opens once the spot's details have loaded (onSpotsLoaded).
            SpotDetailFragment.setSheetDetached(false);
            viewModels(this).get(ChargingSpotViewModel.class).loadSpotsById(Collections.singletonList(spotId), null, null);
            return;
        }
        showSpotDetail(Collections.singletonList(spot), spotId);
    }

    private void onSpotsLoaded(List<ChargingSpot> spots) {
        if (spots != null && !spots.isEmpty() && selectedSpotId != null && showSpotDetail && !spotDetailOpen && isAdded()) {
            showSpotDetail(spots, selectedSpotId);
        }
    }

    private void showSpotDetail(List<ChargingSpot> spots, Long spotId) {
        SpotDetailFragment detail = SpotDetailFragment.newInstanceForPoint(new SpotSelection(spots));
        detail.requireArguments().putLong("idPR", spotId);
        spotDetailOpen = true;
        isMapSheetOpen = true;
        detail.show(getParentFragmentManager(), SPOT_DETAIL_TAG);
    }

    @Nullable
    private static ChargingSpotMarker findMarker(Long id) {
        if (id == null) {
            return null;
        }
        for (ChargingSpotMarker marker : markers) {
            if (id.equals(marker.getId())) {
                return marker;
            }
        }
        return null;
    }

    @Nullable
    private static ChargingSpotMarker findMarkerByName(String text, boolean exact) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String wanted = text.toLowerCase(Locale.ROOT);
        for (ChargingSpotMarker marker : markers) {
            String name = marker.getNombreCUPR();
            if (name == null) {
                continue;
            }
            String lower = name.toLowerCase(Locale.ROOT);
            if (exact ? lower.equals(wanted) : lower.contains(wanted)) {
                return marker;
            }
        }
        return null;
    }

    // ---- camera ----

    /** A zoom of 0 keeps the current zoom. */
    public void moveCamera(double latitude, double longitude, float zoom) {
        LatLng target = new LatLng(latitude, longitude);
        if (map == null) {
            pendingCamera = target;
            pendingZoom = zoom > 0f ? zoom : SPOT_ZOOM;
            return;
        }
        float newZoom = zoom > 0f ? zoom : map.getCameraPosition().zoom;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, newZoom));
    }

    public void moveCameraToLatLng(LatLng position) {
        if (position == null) {
            return;
        }
        if (map == null) {
            pendingCamera = position;
            pendingZoom = SPOT_ZOOM;
            return;
        }
        pendingCamera = null;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, SPOT_ZOOM));
    }

    public void animateToLocation(LatLng position) {
        if (position == null) {
            return;
        }
        if (map == null) {
            pendingCamera = position;
            pendingZoom = SPOT_ZOOM;
            return;
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, SPOT_ZOOM));
    }

    public LatLng getPendingCamera() {
        return pendingCamera;
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(visible);
            map.getUiSettings().setMyLocationButtonEnabled(visible && hasLocationPermission());
        }
    }

    public void onDrawerShown() {
        if (map != null) {
            map.stopAnimation();
        }
    }

    // ---- location ----

    public LiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    public void onUserLocation() {
        Location location = locationLiveData.getValue();
        if (location == null) {
            location = readLastLocation();
        }
        if (location != null && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), LOCATION_ZOOM));
        }
    }

    public void onLocationClick() {
        onUserLocation();
    }

    /** Reads the device's last position now and then every LOCATION_REFRESH_SECONDS. */
    public void startLocationRefresh() {
        shutdownExecutor();
        Handler main = new Handler(Looper.getMainLooper());
        locationExecutor = Executors.newSingleThreadScheduledExecutor();
        locationExecutor.scheduleWithFixedDelay(() -> {
            Location location = readLastLocation();
            if (location != null) {
                main.post(() -> locationLiveData.setValue(location));
            }
        }, 0, LOCATION_REFRESH_SECONDS, TimeUnit.SECONDS);
    }

    public void shutdownExecutor() {
        if (locationExecutor != null) {
            locationExecutor.shutdownNow();
            locationExecutor = null;
        }
    }

    /** A circle of 5 km round the user's position; finishing removes it. */
    public void showLocationCircle(LatLng location, boolean finishing) {
        if (locationCircle != null) {
            locationCircle.remove();
            locationCircle = null;
        }
        if (finishing || location == null || map == null) {
            return;
        }
        locationCircle = map.addCircle(new CircleOptions()
                .center(location)
                .radius(LOCATION_CIRCLE_RADIUS)
                .strokeColor(Color.parseColor("#3F51B5"))
                .fillColor(Color.parseColor("#223F51B5")));
    }

    private boolean hasLocationPermission() {
        Context context = getContext();
        return hasLocationPermission || (context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    @SuppressLint("MissingPermission")
    @Nullable
    private Location readLastLocation() {
        Context context = getContext();
        if (context == null || !hasLocationPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    // ---- notifications and campaigns ----

    public LiveData<Boolean> getNotificationLiveData() {
        return notificationLiveData;
    }

    public void showNotification(Notification notification) {
        currentNotification = notification;
        notificationLiveData.setValue(notification != null);
    }

    public void handleCampaignBanner(PushMessage message) {
        campaignMessage = message;
        notificationLiveData.setValue(message != null);
    }
}

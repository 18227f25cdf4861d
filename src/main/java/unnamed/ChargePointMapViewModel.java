/*
 * Backs a charge-point map screen: it turns a FiltersMap plus visible bounds into request objects,
 * runs them as tasks through taskDispatcher.checkSession, and publishes the Resource results as
 * LiveData for markers, the selected marker, loading state and a counter. A typical pass starts
 * with requestFilters, which stores coordinates, reload and retry state. A filters handler then
 * calls applyFilters and requestChargePoints, which picks the grouped or the plain fetch. The
 * cached filters path asks for grouped points and the uncached path for plain ones. A separate
 * search loads the nearest charge points into the selected marker.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.mapper.ChargePointTypeDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSpotSlimDataMapper;
import com.prinevio.azkarga.data.mapper.GroupedChargePointsDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.domain.model.ChargePointRequestWrapper;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.azkarga.domain.model.SocketTypeFilter;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.Geolocation;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.Coordinates;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargePointMapViewModel extends BaseViewModel implements MapViewContract {
    /**
     * Bounds used by requestChargePoints when no coordinates are passed; requestFilters writes it,
     * so it must run before applyFilters needs it.
     */
    public Coordinates currentCoordinates;
    public final ClosestChargePointsTask newChargePointsUseCase;
    /**
     * Last retry argument given to requestFilters; TRUE selects the uncached filters handler, and
     * both handlers pass it back on REFRESH_TOKEN_RETRY.
     */
    public Boolean retryFlag = Boolean.FALSE;
    /**
     * Set by requestFilters; together with firstLoad it decides whether a LOADING marker result
     * turns the loading indicator on.
     */
    public boolean reloading;
    public int selectedIndex;
    public final GroupedChargePointsDataMapper groupedMapper;
    public final ChargingSocketTypeDataMapper socketTypeMapper;
    public final ChargingSpotSlimDataMapper spotSlimMapper;
    public final ChargePointSearchTask chargePointsUseCase;
    public final FiltersUseCase filtersUseCase;
    public final GroupedChargePointsUseCase groupedChargePointsUseCase;
    /**
     * Every task here is started with checkSession after being prepared or configured; the retry
     * branches call it again on the already prepared task.
     */
    public final CredentialsLoader taskDispatcher;
    /**
     * Marker lists for the map, set with postValue, which may be called from any thread and
     * delivers on the main thread.
     */
    public final MutableLiveData<List<ChargingSpotMarker>> markersLiveData = new MutableLiveData();
    /**
     * Marker chosen by the nearest-point search or by onMarkerSelected; a posted null clears the
     * selection.
     */
    public final MutableLiveData<ChargingSpotMarker> selectedMarkerLiveData = new MutableLiveData();
    public final MutableLiveData<Integer> counterLiveData = new MutableLiveData();
    /**
     * Used only by randomInt.
     */
    public final Random randomGenerator = new SecureRandom();
    /**
     * True from construction until the first LOADING marker result, so the indicator shows on that
     * first load even when reloading is false.
     */
    public boolean firstLoad;

    public ChargePointMapViewModel(ChargePointSearchTask chargePointsUseCase, GroupedChargePointsUseCase groupedChargePointsUseCase, FiltersUseCase filtersUseCase, ClosestChargePointsTask newChargePointsUseCase, CredentialsLoader taskDispatcher, ChargingSpotSlimDataMapper spotSlimMapper, GroupedChargePointsDataMapper groupedMapper, ChargingSocketTypeDataMapper socketTypeMapper) {
        this.chargePointsUseCase = chargePointsUseCase;
        this.groupedChargePointsUseCase = groupedChargePointsUseCase;
        this.filtersUseCase = filtersUseCase;
        this.newChargePointsUseCase = newChargePointsUseCase;
        this.taskDispatcher = taskDispatcher;
        this.spotSlimMapper = spotSlimMapper;
        this.groupedMapper = groupedMapper;
        this.socketTypeMapper = socketTypeMapper;
        this.firstLoad = true;
    }

    /**
     * Adapter with the arguments in lambda order; requestFilters uses it as the callback for the
     * cached path.
     */
    public final void onFiltersCachedResult(boolean swipeRefreshLayout, Resource resource) {
        this.handleFiltersCached(resource, swipeRefreshLayout);
    }

    /**
     * Zooms toward a marker by the cached cluster zoom step, capped at the map maximum. Example:
     * zoom 10 with a stored step of "3" and a maximum of 21 gives 13, while zoom 20 would give 23
     * and is clamped to 21. Integer.parseInt throws NumberFormatException if the stored setting is
     * not a whole number.
     */
    public void zoomToMarker(Marker marker, GoogleMap googleMap) {
        float currentZoom = googleMap.getCameraPosition().zoom;
        String zoom = CacheDataStore.getInstance(AzkargaApplication.getAppContext()).getAppZoomCluster();
        int extraZoom = Integer.parseInt(zoom);
        if ((currentZoom + extraZoom) > googleMap.getMaxZoomLevel()) {
            currentZoom = googleMap.getMaxZoomLevel();
        } else {
            currentZoom += Integer.parseInt(zoom);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), currentZoom);
        googleMap.animateCamera(cameraUpdate);
    }

    /**
     * Result handler for the cached filters path. The shared handler runs first, with loading and
     * error display turned off in its config. A token refresh then replays requestFilters with the
     * stored state, and a success with data requests grouped charge points, or shows a general
     * error when the data is null. Other statuses get only the shared handling.
     */
    public void handleFiltersCached(Resource<FiltersMap> response, boolean swipeRefreshLayout) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.filtersConfig();
        requestConfig.setShowLoading(false);
        requestConfig.setShowError(false);
        handleResponseCommonWithConfig(response, requestConfig);
        switch (response.status) {
            case REFRESH_TOKEN_RETRY:
                // Replaying with the stored retryFlag keeps the request on the same cached or
                // uncached path.
                this.requestFilters(this.retryFlag, this.currentCoordinates, this.reloading, swipeRefreshLayout);
                break;
            case SUCCESS:
                if (response.data != null) {
                    this.applyFilters(response.data, true);
                } else this.showErrorGeneral();
                break;
        }
    }

    public final void onFiltersUncachedResult(boolean swipeRefreshLayout, Resource resource) {
        this.handleFiltersUncached(resource, swipeRefreshLayout);
    }

    /**
     * Same handling as handleFiltersCached, except that a successful result requests ungrouped
     * charge points (isGroup false).
     */
    public void handleFiltersUncached(Resource<FiltersMap> response, boolean swipeRefreshLayout) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.filtersConfig();
        requestConfig.setShowLoading(false);
        requestConfig.setShowError(false);
        handleResponseCommonWithConfig(response, requestConfig);
        switch (response.status) {
            case REFRESH_TOKEN_RETRY:
                this.requestFilters(this.retryFlag, this.currentCoordinates, this.reloading, swipeRefreshLayout);
                break;
            case SUCCESS:
                if (response.data != null) {
                    this.applyFilters(response.data, false);
                } else this.showErrorGeneral();
                break;
        }
    }

    /**
     * Callback target for loadNewChargePoints; forwards to handleNewChargePoints.
     */
    public final void onNewChargePointsResult(Resource o) {
        this.handleNewChargePoints(o);
    }

    /**
     * Handles the nearest-charge-point search. A token refresh dispatches the already configured
     * task again. Success marks the nearest points as loaded in the application and selects the
     * first returned point. Both error kinds turn loading off and clear the selection before
     * reporting.
     */
    public void handleNewChargePoints(Resource<List<ChargePointNewResponse>> response) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.nearestConfig();
        handleResponseCommonWithConfig(response, requestConfig);
        switch (response.status) {
            case REFRESH_TOKEN_RETRY:
                if (taskDispatcher != null && newChargePointsUseCase != null)
                    this.taskDispatcher.checkSession(this.newChargePointsUseCase);
                break;
            case SUCCESS:
                ChargingSpotMarker chargingSpotMarker;
                // Set even when the list is empty; an empty or null list then posts a null
                // selection.
                AzkargaApplication.setNearestChargePointsLoaded(true);
                if (response.data != null && !response.data.isEmpty()) {
                    // Only the first element is used, so the order of the response decides which
                    // point is selected.
                    chargingSpotMarker = this.spotSlimMapper.mapMarker(response.data.get(0));
                    this.selectedMarkerLiveData.postValue(chargingSpotMarker);
                } else {
                    this.selectedMarkerLiveData.postValue(null);
                }
                break;
            case ERROR:
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.selectedMarkerLiveData.postValue(null);
                this.showErrorGeneral();
                break;
            case API_ERROR:
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.selectedMarkerLiveData.postValue(null);
                this.apiError(response.apiError);
                break;
        }
    }

    /**
     * Handles grouped marker results. Success maps and posts the markers and turns loading off.
     * Errors report, turn loading off and post whatever the mapper returns for null. LOADING may
     * turn the indicator on.
     */
    public void handleGroupedChargePoints(Resource<List<GroupedChargePointsResponse>> response) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.markersConfig();
        handleResponseCommonWithConfig(response, requestConfig);
        switch (response.status) {
            case REFRESH_TOKEN_RETRY:
                // When either field is null, the retry is skipped and nothing else happens.
                if (taskDispatcher != null && groupedChargePointsUseCase != null)
                    this.taskDispatcher.checkSession(this.groupedChargePointsUseCase);
                break;
            case SUCCESS:
                List<ChargingSpotMarker> chargingSpotMarkerList = this.groupedMapper.mapMarkers(response.data);
                this.markersLiveData.postValue(chargingSpotMarkerList);
                this.loadingLiveData.postValue(Boolean.FALSE);
                break;
            case ERROR:
                this.showErrorGeneral();
                this.loadingLiveData.postValue(Boolean.FALSE);
                // Posting the mapper's output for null replaces the previous marker list after a
                // failure.
                this.markersLiveData.postValue(this.groupedMapper.mapMarkers(null));
                break;
            case API_ERROR:
                this.apiError(response.apiError);
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.markersLiveData.postValue(this.groupedMapper.mapMarkers(null));
                break;
            case LOADING:
                // Only a reload or the very first load posts TRUE, so other loads leave the
                // indicator alone; firstLoad is cleared here so that this happens once.
                if (this.reloading || this.firstLoad) {
                    this.loadingLiveData.postValue(Boolean.TRUE);
                    this.firstLoad = false;
                }
                break;
        }
    }

    /**
     * Same flow as handleGroupedChargePoints for plain charge points, mapped by spotSlimMapper
     * instead of groupedMapper.
     */
    public void handleChargePoints(Resource<List<ChargePointResponse>> response) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.markersConfig();
        this.handleResponseCommonWithConfig(response, requestConfig);
        switch (response.status) {
            case REFRESH_TOKEN_RETRY:
                if (taskDispatcher != null && chargePointsUseCase != null)
                    this.taskDispatcher.checkSession(chargePointsUseCase);
                break;
            case SUCCESS:
                List<ChargingSpotMarker> chargingSpotMarkerList = this.spotSlimMapper.mapMarkers(response.data);
                this.markersLiveData.postValue(chargingSpotMarkerList);
                this.loadingLiveData.postValue(Boolean.FALSE);
                break;
            case ERROR:
                this.showErrorGeneral();
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.markersLiveData.postValue(this.spotSlimMapper.mapMarkers(null));
                break;
            case API_ERROR:
                this.apiError(response.apiError);
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.markersLiveData.postValue(this.spotSlimMapper.mapMarkers(null));
                break;
            case LOADING:
                if (this.reloading || this.firstLoad) {
                    this.loadingLiveData.postValue(Boolean.TRUE);
                    this.firstLoad = false;
                }
                break;
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * requestChargePoints calls this for each socket filter to build the socket-type list it
     * sends.
     */
    public final void addSelectedSocketType(SocketTypeFilter filter, List<ChargingSocketType> socketTypes, FiltersMap filtersMap) {
        // isSelected()==true -> (true || cualquiera) -> true
        // isSelected()==false -> (false || isAllFiltersNoSelected()==true) -> true
        // isSelected()==false -> (false || isAllFiltersNoSelected()==false) -> false
        if (filter.isSelected() || filtersMap.isAllFiltersNoSelected()) { // Cuando no hay ninguno seleccionado, se devuelven todos los sockets
            socketTypes.add(filter.getType());
        }
    }

    public void incrementCounter() {
        int currentValue;
        // A counter that has never been set reads as null and counts as 0, so the first call posts
        // 1.
        currentValue = getCounterLiveData().getValue() != null ? getCounterLiveData().getValue() : 0;
        this.counterLiveData.postValue(currentValue + 1);
    }

    public void resetCounter() {
        this.counterLiveData.postValue(0);
    }

    /**
     * Configures and dispatches the nearest-charge-point search from the filters and a location;
     * results arrive in onNewChargePointsResult. Unlike requestChargePoints, it skips the
     * production check and never consults isAllFiltersNoSelected.
     */
    public void loadNewChargePoints(Geolocation geolocation, FiltersMap filtersMap) {
        List<Integer> vehicleTypeFilters;
        List<Integer> areaTypeFilters = new ArrayList<>();
        List<OperatorLoaderFilter> operatorLoaderTypes = new ArrayList<>();
        List<SitesTypeFilter> sitesTypes = new ArrayList<>();
        List<String> chargingPointTypeFilters = new ArrayList<>();
        List<String> connectorTypeFilters = new ArrayList<>();
        List<Integer> powerDeliveryTypeFilters = new ArrayList<>();
        List<Integer> statusFilter = new ArrayList<>();

        //Sockets LIST - START
        List<SocketTypeFilter> socketTypes = new ArrayList<>(filtersMap.getSocketTypes());
        // Only selected socket filters are sent, each as the string form of the id from
        // socketTypeMapper.reverseMap.
        for (final SocketTypeFilter socketTypeFilter : socketTypes) {
            if (socketTypeFilter.isSelected())
                connectorTypeFilters.add(String.valueOf(socketTypeMapper.reverseMap(socketTypeFilter.getType()).getId()));
        }
        //Sockets LIST - END

        //Operator List - START
        List<OperatorLoaderFilter> operatorLoaderFilters = new ArrayList<>(filtersMap.getOperatorLoaderTypes());
        // Operator and site filters are copied whole, whether selected or not.
        operatorLoaderTypes.addAll(operatorLoaderFilters);
        //Operator List - END

        //Sites List - START
        List<SitesTypeFilter> sitesTypeFilters = new ArrayList<>(filtersMap.getSitesTypes());
        sitesTypes.addAll(sitesTypeFilters);
        //Sites List - END

        //SpeedTypes List - START
        for (int i = 0; i < filtersMap.getSpeedTypes().size(); i++) {
            // Speed filters contribute the number of each selected type only.
            if (filtersMap.getSpeedTypes().get(i).isSelected())
                powerDeliveryTypeFilters.add(filtersMap.getSpeedTypes().get(i).getType().getNumber());
        }
        //SpeedTypes List - END

        //Vehicle Types - START
        vehicleTypeFilters = MainActivity.pendingPhraseIds;
        //Vehicle Types - END

        if (filtersMap.isSpotWithSocketAvailable()) {
            // Status codes 1 and 11 are sent only when the available filter is on; otherwise the
            // list stays empty.
            statusFilter.add(1);
            statusFilter.add(11);
        }

        if (filtersMap.isSpotWithSocketPrinevio()) {
            chargingPointTypeFilters.add(ChargePointTypeDataMapper.CPType.PUBLIC.getId());
            chargingPointTypeFilters.add(ChargePointTypeDataMapper.CPType.RESTRICTED.getId());
        }

        boolean onlyVentajosos = filtersMap.isSpotWithSocketVentajoso();

        // Cars takes precedence over motorcycles when both are set, so at most one area code, 0 or
        // 5, is sent.
        if (filtersMap.isSpotWithSocketOnlyCars())
            areaTypeFilters.add(0);
        else if (filtersMap.isSpotWithSocketOnlyMotorcycles())
            areaTypeFilters.add(5);

        // The sixth argument is always false on this path. configure must come before the
        // checkSession below so that the dispatched task carries these filters.
        newChargePointsUseCase.configure(areaTypeFilters, operatorLoaderTypes, sitesTypes, chargingPointTypeFilters, connectorTypeFilters, false, onlyVentajosos, powerDeliveryTypeFilters, statusFilter, geolocation.getLatitude(), geolocation.getLongitude(), vehicleTypeFilters, this::onNewChargePointsResult);
        taskDispatcher.checkSession(newChargePointsUseCase);
    }

    /**
     * Requests markers for the stored currentCoordinates and passes no phrase ids of its own.
     */
    public void applyFilters(FiltersMap filtersMap, boolean isGroup) {
        this.requestChargePoints(filtersMap, isGroup, null, null);
    }

    /**
     * Builds one ChargePointRequestWrapper from the filters, bounds and phrase ids and sends it to
     * the grouped or the plain fetch. Several filter flags are read only outside production and
     * stay false in production.
     */
    public void requestChargePoints(FiltersMap filtersMap, boolean isGroup, Coordinates desiredCoordinates, List<Integer> phraseIds) {
        List<Integer> vehicleTypeFilters;
        boolean filterSingleSocket = filtersMap.isSpotWithSocketAvailable();
        boolean filterPrinevio = filtersMap.isSpotWithSocketPrinevio();
        List<ChargingSocketType> socketTypes = new ArrayList<>();
        List<SocketTypeFilter> selectedSocketTypes = new ArrayList<>();
        List<SpeedTypeFilter> selectedSpeedTypes = filtersMap.getSpeedTypes();
        List<OperatorLoaderFilter> selectedOperatorLoaderTypes = filtersMap.getOperatorLoaderTypes();
        List<SitesTypeFilter> selectedSitesTypes = filtersMap.getSitesTypes();
        boolean filterOnlyCCS = false;
        boolean filterOnlyCHAd = false;
        boolean filterFiveMin = false;
        boolean filterFree = false;
        boolean filterInter = false;
        boolean filterRestricted = false;
        boolean filterMercadona = false;
        if (!Environments.isProduction()) {
            filterRestricted = filtersMap.isSpotWithSocketPrRestricted();
            filterInter = filtersMap.isSpotWithSocketInterop();
            filterOnlyCHAd = filtersMap.isSeveralLogicalSockets();
            filterOnlyCCS = filtersMap.isSeveralPhysicalSockets();
            filterFiveMin = filtersMap.isCostTime();
            filterFree = filtersMap.isIsFree();
            filterMercadona = filtersMap.isSpotWithSocketMercadona();
        }
        // With nothing selected and Otros off, adding empty lists changes nothing, so the socket
        // list stays empty. With Otros on, or with any filter selected, each socket filter goes
        // through addSelectedSocketType. Example: no filters but Otros on gives every socket type,
        // since isAllFiltersNoSelected lets each pass, while two selected sockets give just those
        // two.
        if (filtersMap.isAllFiltersNoSelected()) { // Value to control that no filters are selected, then return all filters
            if (!filtersMap.isOtrosSelected()) {
                selectedSocketTypes.addAll(new ArrayList<>());
                socketTypes.addAll(new ArrayList<>());
                selectedSpeedTypes.addAll(new ArrayList<>());
            } else {
                selectedSocketTypes.addAll(new ArrayList<>(filtersMap.getSocketTypes()));
                for (SocketTypeFilter selectedSocketType : selectedSocketTypes)
                    this.addSelectedSocketType(selectedSocketType, socketTypes, filtersMap);
            }
        } else { // Filter any selected parameter
            selectedSocketTypes.addAll(new ArrayList<>(filtersMap.getSocketTypes()));
            for (SocketTypeFilter selectedSocketType : selectedSocketTypes)
                this.addSelectedSocketType(selectedSocketType, socketTypes, filtersMap);
        }
        vehicleTypeFilters = new ArrayList<>();
        // Cars takes precedence over motorcycles; the wrapper gets 0, 5 or an empty list.
        if (filtersMap.isSpotWithSocketOnlyCars())
            vehicleTypeFilters.add(0);
        else if (filtersMap.isSpotWithSocketOnlyMotorcycles())
            vehicleTypeFilters.add(5);

        // Falls back to the stored bounds when none are passed, as applyFilters always does.
        Coordinates coordinates = desiredCoordinates == null ? this.currentCoordinates : desiredCoordinates;

        List<Integer> phraseFilters;
        // Phrase ids come from MainActivity when it says to use the pending ones. Otherwise,
        // outside production, with the corresponding filter flag on and no 1 in phraseIds, the
        // list is replaced by just 1. Example: [3] becomes [1], null becomes [1], and [1, 3]
        // stays. In every other case phraseIds passes through and may be null.
        if (MainActivity.usePendingPhraseIds()) {
            phraseFilters = MainActivity.pendingPhraseIds;
        } else if (!Environments.isProduction() && (phraseIds == null || !phraseIds.contains(1)) && filterMercadona) {
            phraseFilters = new ArrayList<>();
            phraseFilters.add(1);
        } else {
            phraseFilters = phraseIds;
        }
        // Both branches build the same wrapper; isGroup only picks which fetch receives it.
        if (!isGroup) {
            ChargePointRequestWrapper chargePointRequestWrapper = new ChargePointRequestWrapper(filtersMap.isSpotWithSocketVentajoso(),
                    socketTypes, filterSingleSocket, this.getUserId(), filterPrinevio, filtersMap.isOtrosSelected(),
                    selectedSpeedTypes, coordinates.getLatitudeMin(), coordinates.getLatitudeMax(), coordinates.getLongitudeMin(),
                    coordinates.getLongitudeMax(), vehicleTypeFilters, phraseFilters, filterOnlyCHAd,
                    filterOnlyCCS, filterFiveMin, filterFree, filterInter, filterRestricted, selectedOperatorLoaderTypes,
                    selectedSitesTypes);
            this.fetchChargePoints(chargePointRequestWrapper);
        } else {
            ChargePointRequestWrapper chargePointRequestWrapper = new ChargePointRequestWrapper(filtersMap.isSpotWithSocketVentajoso(),
                    socketTypes, filterSingleSocket, this.getUserId(), filterPrinevio, filtersMap.isOtrosSelected(),
                    selectedSpeedTypes, coordinates.getLatitudeMin(), coordinates.getLatitudeMax(),
                    coordinates.getLongitudeMin(), coordinates.getLongitudeMax(), vehicleTypeFilters,
                    phraseFilters, filterOnlyCHAd, filterOnlyCCS, filterFiveMin, filterFree, filterInter, filterRestricted,
                    selectedOperatorLoaderTypes, selectedSitesTypes);
            this.fetchGroupedChargePoints(chargePointRequestWrapper);
        }
    }

    /**
     * prepare stores the request and handler before checkSession, and the token-refresh retry in
     * handleGroupedChargePoints reuses that preparation.
     */
    public final void fetchGroupedChargePoints(ChargePointRequestWrapper chargePointRequestWrapper) {
        groupedChargePointsUseCase.prepare(chargePointRequestWrapper, this::handleGroupedChargePoints);
        taskDispatcher.checkSession(this.groupedChargePointsUseCase);
    }

    /**
     * Plain counterpart of fetchGroupedChargePoints; handleChargePoints receives the results.
     */
    public void fetchChargePoints(ChargePointRequestWrapper chargePointRequestWrapper) {
        chargePointsUseCase.load(chargePointRequestWrapper, this::handleChargePoints);
        taskDispatcher.checkSession(this.chargePointsUseCase);
    }

    /**
     * Reads the user id text from AssetReader under "userId" and returns null when it is absent;
     * Long.valueOf throws NumberFormatException if the stored text is not a number.
     */
    public final Long getUserId() {
        String userId = AssetReader.getInstance().getString("userId");
        if (userId != null)
            return Long.valueOf(userId);
        else
            return null;
    }

    /**
     * Returns the idCupr value of a JSON object text as a string, or null when the text is not
     * valid JSON or lacks that key, since JSONObject.get throws JSONException for a missing key.
     * Example: {"idCupr":42} gives "42".
     */
    public String parseCuprId(String idCupr) {
        String id = null;
        try {
            JSONObject obj = new JSONObject(idCupr);
            id = obj.get("idCupr").toString();
        } catch (JSONException ignored) {
        }

        return id;
    }

    /**
     * Returns the id of the first marker whose idPr equals idCupr and whose interoperable flag is
     * FALSE; a null list or no match gives null. Markers with a null idPr are passed over.
     */
    public Long findInteroperableMarkerId(Long idCupr, List<ChargingSpotMarker> chargingSpotMarkerList) {

        if (chargingSpotMarkerList != null) {
            for (ChargingSpotMarker chargingSpotMarker : chargingSpotMarkerList) {
                if (chargingSpotMarker.getIdPr() != null)
                    if (chargingSpotMarker.getIdPr().equals(idCupr))
                        if (chargingSpotMarker.isIndInteroperable().equals(Boolean.FALSE))
                            return chargingSpotMarker.getId();
            }
        }

        return null;

    }

    /**
     * True only when indInterop exists and its string form is exactly "true", so a JSON true and
     * the string "true" both count; invalid JSON or a missing key gives false.
     */
    public boolean parseInteropFlag(String idCupr) {
        boolean isInterop = false;

        try {
            JSONObject obj = new JSONObject(idCupr);
            isInterop = (obj.get("indInterop").toString().equals("true"));
        } catch (JSONException ignored) {
        }

        return isInterop;
    }

    public Coordinates getCurrentCoordinates() {
        return currentCoordinates;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<ChargingSpotMarker> getSelectedMarkerLiveData() {
        return selectedMarkerLiveData;
    }

    public int randomInt(int limit) {
        // Returns a value from 0 to limit minus 1; nextInt throws IllegalArgumentException when
        // limit is not positive.
        return randomGenerator.nextInt(limit);
    }

    @Override
    public void onMarkerSelected(Object... objects) {
        // objects[0] must be a ChargingSpotMarker or null, or the cast throws; the loading
        // indicator is then turned off.
        this.selectedMarkerLiveData.postValue((ChargingSpotMarker) objects[0]);
        this.loadingLiveData.postValue(Boolean.FALSE);
    }

    @Override
    public void onNewChargePointsRequested(Object... objects) {
        // Takes the eleven search arguments by position, in the order configure expects, and each
        // cast fails on a wrong type. Like loadNewChargePoints, it adds
        // MainActivity.pendingPhraseIds, but it sends results straight to handleNewChargePoints.
        this.newChargePointsUseCase.configure((List) objects[0], (List) objects[1], (List) objects[2],
                (List) objects[3], (List) objects[4], (Boolean) objects[5], (Boolean) objects[6],
                (List) objects[7], (List) objects[8], (Double) objects[9], (Double) objects[10],
                MainActivity.pendingPhraseIds,
                this::handleNewChargePoints);
        this.taskDispatcher.checkSession(this.newChargePointsUseCase);
    }

    /**
     * Stores the coordinates, reload and retry state before dispatching, because the result
     * handlers and their retries read these fields. Boolean.TRUE.equals treats a null retry as
     * false, which selects the cached path.
     */
    public void requestFilters(Boolean retry, Coordinates currentCoordinates, boolean reloading, boolean swipe) {
        this.currentCoordinates = currentCoordinates;
        this.reloading = reloading;
        this.retryFlag = retry;
        if (Boolean.TRUE.equals(retry)) {
            filtersUseCase.prepare(swipe, resource -> onFiltersUncachedResult(swipe, resource));
        } else {
            filtersUseCase.prepare(swipe, resource -> onFiltersCachedResult(swipe, resource));
        }
        //Task dispatcher for filtering
        this.taskDispatcher.checkSession(this.filtersUseCase);
    }

    public LiveData<List<ChargingSpotMarker>> getMarkersLiveData() {
        return markersLiveData;
    }

    /**
     * Returns the mutable instance, so callers can post to the counter directly.
     */
    public MutableLiveData<Integer> getCounterLiveData() {
        return counterLiveData;
    }
}

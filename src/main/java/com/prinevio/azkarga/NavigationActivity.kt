/*
 * Runs turn-by-turn navigation with the Google Navigation SDK and shows clustered charging-spot
 * markers on the navigation map. onCreate wires injection, view models, intent waypoints and the
 * NavigationView, then asks for a Navigator. When the Navigator is ready, queued actions run,
 * listeners are registered, the map is fetched and a route is requested; guidance starts only on
 * an OK route status. Camera idle events capture the visible bounds and, based on zoom and whether
 * the bounds moved, ask ChargePointMapViewModel for filtered markers; its markers LiveData refills
 * the cluster manager and its counter LiveData can trigger another camera refresh. Activity
 * lifecycle and configuration calls are forwarded to NavigationView.
 */
package com.prinevio.azkarga

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.NavigationView
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import com.google.android.libraries.navigation.followMyLocation
import com.prinevio.azkarga.data.mapper.ChargingSpotIconsHelper
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.map.data.model.common.ChargingSpotMarker
import com.prinevio.map.data.model.common.Coordinates
import javax.inject.Inject
import kotlin.math.ln
import unnamed.AppBaseActivity
import unnamed.CameraUtils
import unnamed.ChargePointMapViewModel
import unnamed.ChargingSpotClusterRenderer
import unnamed.ChargingSpotInfoWindowAdapter
import unnamed.ChargingSpotViewModel
import com.google.maps.android.clustering.ClusterManager
import unnamed.LocationProvider
import unnamed.NavigationFragmentBinding
import unnamed.NavigatorWrapper
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm as ScreenAlgorithm
import unnamed.SearchViewModel
import unnamed.SessionChecker
import unnamed.ScreenViewModelFactory

/**
 * Acts as camera-idle, camera-move and map-click listener; onCameraMove and updateClusterItems
 * pass the idle listener back and forth between this activity and clusterManager.
 */
class NavigationActivity : AppBaseActivity(), GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    lateinit var map: GoogleMap
    lateinit var clusterManager: ClusterManager<ChargingSpotMarker>
    lateinit var clusterRenderer: ChargingSpotClusterRenderer
    /**
     * Last visible region captured by refreshCameraBounds; compared with
     * navigationViewModel.currentCoordinates to decide whether the camera has really moved.
     */
    var mapBounds: Coordinates? = null
    /**
     * Set when updateCameraForZoom starts a filter request and cleared when markers arrive in
     * updateClusterItems; while true, further idle events only increment the view model counter.
     */
    var isZoomUpdating: Boolean = false
    var mapBoundsViewModel: SearchViewModel? = null
    var chargingSpotViewModel: ChargingSpotViewModel? = null
    /**
     * One-shot guard: when true, the next updateCameraPosition skips the refresh, and that call
     * always resets it to false.
     */
    var isCameraLocked: Boolean = false
    /**
     * When true, it lets updateCameraForZoom issue a new request even while a zoom update is in
     * progress; that branch clears it.
     */
    var isCameraRequestPending: Boolean = false
    private lateinit var binding: NavigationFragmentBinding
    private var navigator: Navigator? = null
    private lateinit var navView: NavigationView
    private var arrivalListener: Navigator.ArrivalListener? = null
    private var routeChangedListener: Navigator.RouteChangedListener? = null
    private var navigatorWrapper: NavigatorWrapper? = null
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    private var navigationViewModel: ChargePointMapViewModel? = null
    /**
     * Callbacks queued by runWhenNavigatorReady before a Navigator exists; onNavigatorReady drains
     * them in insertion order and releaseNavigatorResources discards them.
     */
    private val pendingNavigatorActions = mutableListOf<(NavigatorWrapper) -> Unit>()
    /**
     * Starts empty, so if the intent has no extras the route request is built from an empty list.
     */
    private var waypoints: ArrayList<LatLng>? = arrayListOf()
    private val minClusterSize = 1
    /**
     * Radius that initializeMap's zoom formula maps to zoom 16; each doubling of the circle radius
     * lowers the zoom by one.
     */
    private val referenceRadiusMeters = 500
    private val clusteringEnabled: Boolean = true

    /**
     * Order matters: initDi fills viewModelFactory before initViewModels uses it, waypoints are
     * loaded before the Navigator callback builds the route, and navView is created before
     * initializeNavigator and the lifecycle forwarders touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = NavigationFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDi()
        initViewModels()
        setupClickListeners()
        loadWaypointsFromIntent()
        keepScreenOn()
        configureWindowInsets()
        initNavView(savedInstanceState)
        initializeNavigator()

    }

    override fun onResume() {
        super.onResume()
        // Marks the app as foreground each time this screen resumes.
        AzkargaApplication.getInstance().setAppInBackground(false)
        navView.onResume()
    }

    override fun onPause() {
        super.onPause()
        navView.onPause()
    }

    override fun onStop() {
        super.onStop()
        navView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        navView.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        navView.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        navView.onStart()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        navView.onTrimMemory(level)
    }

    /**
     * super already finishes the activity; exitNavigation then releases the Navigator, or queues
     * the release if it is not ready yet.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitNavigation()
    }

    /**
     * Called only while this activity is the idle listener, which onCameraMove sets. postValue
     * hands the bounds to observers later on the main thread.
     */
    override fun onCameraIdle() {
        updateCameraPosition(false)
        val bounds = map.projection.visibleRegion.latLngBounds
        mapBoundsViewModel?.visibleBounds?.postValue(bounds)
    }

    override fun onMapClick(lng: LatLng) {
        // no op
    }

    /**
     * Replaces every cluster item rather than merging, re-clusters, reapplies the renderer and a
     * screen-sized algorithm, and gives the idle listener back to clusterManager. It then clears
     * isZoomUpdating so the next idle event can send a new filter request.
     */
    private fun updateClusterItems(data: List<ChargingSpotMarker>) {
        clusterManager.clearItems()
        clusterManager.addItems(data)
        clusterManager.cluster()

        val displayMetrics = android.util.DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        clusterRenderer.setMinClusterSize(minClusterSize)

        clusterManager.renderer = clusterRenderer
        // NonHierarchicalViewBasedAlgorithm clusters only the items inside a viewport sized to the
        // screen in pixels.
        clusterManager.algorithm = ScreenAlgorithm(displayMetrics.widthPixels, displayMetrics.heightPixels)
        map.setOnCameraIdleListener(clusterManager)

        isZoomUpdating = false
        navigationViewModel!!.resetCounter()
    }

    override fun onCameraMove() {
        // While the camera moves, idle events are routed here instead of clusterManager, so the
        // next stop runs refreshCameraBounds.
        map.setOnCameraIdleListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navView.onConfigurationChanged(newConfig)
    }

    /**
     * Both this and onMapStatusChangedObserver observe counterLiveData with the same test, so a
     * status of 0 with moved bounds triggers two camera refreshes.
     */
    private fun onMapStatusRefreshedObserver(status: Int) {
        if (status == 0 && mapBounds != navigationViewModel!!.currentCoordinates) {
            updateCameraPosition(false)
        }
    }

    private fun onChargingSpotMapObserver(pointViewModels: List<ChargingSpotMarker>) {
        updateClusterItems(pointViewModels)
    }

    private fun onMapStatusChangedObserver(status: Int) {
        if (status == 0 && mapBounds != navigationViewModel!!.currentCoordinates) {
            updateCameraPosition(false)

        }
    }

    private fun setupClickListeners() {
        binding.btnTerminar.setOnClickListener { onStopButtonClicked() }
    }

    private fun onStopButtonClicked() {
        exitNavigation()
    }

    /**
     * finish runs at once. If the Navigator is not ready yet, the release waits in the queue and
     * runs inside onNavigatorReady.
     */
    private fun exitNavigation() {
        runWhenNavigatorReady {
            releaseNavigatorResources()
        }
        finish()
    }

    private fun onArrivalReachedAction(event: ArrivalEvent) {
        // Clearing destinations on arrival ends the active route.
        navigator?.clearDestinations()
    }

    private fun onRouteChange() {
        // no op
    }

    private fun onNavigationMapReady(googleMap: GoogleMap) {
        setupMap(googleMap)
        // Keeps the camera following the device location after the map is configured.
        googleMap.followMyLocation(0)
    }

    private fun setupMap(googleMap: GoogleMap) {
        initializeMap(googleMap)
        if (clusteringEnabled) {
            setupClusterManager()
        }
    }

    /**
     * Refreshes bounds unless the one-shot lock is set; the lock is released either way.
     */
    private fun updateCameraPosition(animate: Boolean) {
        if (!isCameraLocked) {
            refreshCameraBounds(animate)
        }
        isCameraLocked = false
    }

    private fun setRouteDestinations(wayPointList: MutableList<Waypoint>, wrapper: NavigatorWrapper) {
        val displayOptions = DisplayOptions()
            .showTrafficLights(true)
            .showStopSigns(true)
        val routingOptions = RoutingOptions()

        // The future's listener receives the RouteStatus once routing finishes; if navigator is
        // null, no request is made and no status arrives.
        navigator?.setDestinations(
            wayPointList,
            routingOptions,
            displayOptions
        )?.setOnResultListener { onRouteStatusReceived(it) }
    }

    private fun onRouteStatusReceived(status: Navigator.RouteStatus?) {
        // Only OK hides the action bar, enables audio guidance and starts guidance; any other
        // status leaves the screen without guidance.
        when (status) {
            Navigator.RouteStatus.OK -> {
                supportActionBar?.hide()
                navigator?.setAudioGuidance(4)
                navigator?.startGuidance()
            }
            else -> { /* no op */ }
        }
    }

    /**
     * Listeners are removed while navigator is still set. navigator and navigatorWrapper are then
     * nulled, so later runWhenNavigatorReady calls queue again. Exceptions are swallowed so
     * exiting still finishes the activity.
     */
    private fun releaseNavigatorResources() {
        try {
            arrivalListener?.let {
                navigator?.removeArrivalListener(it)
                arrivalListener = null
            }
            routeChangedListener?.let {
                navigator?.removeRouteChangedListener(it)
                routeChangedListener = null
            }
            navigator?.unregisterServiceForNavUpdates()
            navigator?.stopGuidance()
            navigator?.clearDestinations()
            navigator?.unregisterServiceForNavUpdates()
            navigator?.cleanup()
            navigator = null
            pendingNavigatorActions.clear()
            navigatorWrapper = null
        } catch (e: Exception) {
            // Errors during cleanup are ignored
        }
    }

    /**
     * With edge-to-edge enabled, the root is padded by the system bar insets. Returning the insets
     * unconsumed still passes them to child views.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        return insets
    }

    private fun initDi() {
        AzkargaApplication.getInstance().appComponent.inject(this)
    }

    private fun initViewModels() {
        // All three view models come from the same injected factory and are scoped to this
        // activity.
        navigationViewModel = ViewModelProvider(this,viewModelFactory)[ChargePointMapViewModel::class.java]
        mapBoundsViewModel = ViewModelProvider(this,viewModelFactory)[SearchViewModel::class.java]
        chargingSpotViewModel = ViewModelProvider(this,viewModelFactory)[ChargingSpotViewModel::class.java]

        // A non-null selected spot zooms the camera to it at maximum zoom.
        chargingSpotViewModel?.spotDetail?.observe(this) { chargingSpot: ChargingSpot? ->
            onChargingSpotObserver(chargingSpot)
        }
        navigationViewModel?.counterLiveData?.observe(this) { status ->
            onMapStatusChangedObserver(status)
        }
        navigationViewModel?.markersLiveData?.observe(this) { data ->
            onChargingSpotMapObserver(data)
        }
        navigationViewModel?.counterLiveData?.observe(this) { status ->
            onMapStatusRefreshedObserver(status)
        }
    }

    /**
     * Runs after initializeMap has assigned map. It replaces the activity as camera-idle listener
     * with clusterManager, so clustering follows camera stops until the next move.
     */
    private fun setupClusterManager() {
        val displayMetrics = android.util.DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        clusterManager = ClusterManager(this,map)
        clusterRenderer = ChargingSpotClusterRenderer(this, map, clusterManager,
            ChargingSpotIconsHelper.getDrawableIcon(),ChargingSpotIconsHelper.getTextStyle())
        clusterRenderer.setMinClusterSize(minClusterSize)
        clusterManager.renderer = clusterRenderer

        clusterManager.algorithm = ScreenAlgorithm(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels)
        map.setOnCameraIdleListener(clusterManager)
    }

    private fun initNavView(savedInstanceState: Bundle?) {
        navView = binding.navigationView
        navView.onCreate(savedInstanceState)
    }

    private fun onChargingSpotObserver(chargingSpot: ChargingSpot?) {
        if (chargingSpot != null) {
            val position = chargingSpot.position
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, map.maxZoomLevel))
        }
    }

    fun initializeNavigator() {
        // The Navigator arrives asynchronously. onError does nothing, so on failure navigator
        // stays null and queued actions are never run.
        NavigationApi.getNavigator(
            this,
            object : NavigationApi.NavigatorListener {
                override fun onNavigatorReady(nav: Navigator) {
                    navigator = nav
                    val wrapper = NavigatorWrapper(nav)
                    navigatorWrapper = wrapper
                    // Copying before clearing lets queued actions enqueue more work without
                    // changing the list being iterated.
                    val actions = pendingNavigatorActions.toList()
                    pendingNavigatorActions.clear()
                    actions.forEach { action ->
                        action(wrapper)
                    }
                    // A queued exitNavigation may already have released the Navigator here, in
                    // which case listener setup and routing are skipped.
                    if (navigator == null) return
                    navigator?.setTaskRemovedBehavior(1)
                    registerArrivalListener()
                    registerRouteChangedListener()
                    configureNavigationView()
                    buildAndRequestRoute()
                }

                override fun onError(@NavigationApi.ErrorCode errorCode: Int) { }
            }
        )
    }

    /**
     * Captures the visible region into mapBounds. If the bounds match the view model, the zoom
     * differs from selectedIndex and it is in range, the new zoom is stored, clusters refresh and
     * filters are requested. Example: configured zoom 10 and current zoom 12 give shouldPassAll
     * true. Any other case goes to updateCameraForZoom.
     */
    private fun refreshCameraBounds(animate: Boolean) {
        val configuredZoom = getConfiguredZoom()
        if (map.projection != null) {
            val visibleRegion = map.projection.visibleRegion
            val bounds = visibleRegion.latLngBounds

            mapBounds = Coordinates().apply {
                latitudeMax = bounds.northeast.latitude
                latitudeMin = bounds.southwest.latitude
                longitudeMax = bounds.northeast.longitude
                longitudeMin = bounds.southwest.longitude
            }

            // Zoom is truncated, so 12.9 counts as 12 in every comparison below.
            val currentZoom = map.cameraPosition.zoom.toInt()

            val sameCoordinates = hasSameCoordinates()
            val zoomMatches = CameraUtils.isZoomMatching(currentZoom, navigationViewModel?.selectedIndex!!, configuredZoom)

            if (sameCoordinates && !zoomMatches && !CameraUtils.isZoomOutOfRange(currentZoom, configuredZoom)) {
                navigationViewModel?.selectedIndex = currentZoom
                notifyClusterCameraIdle()
                if (SessionChecker.isSessionActive(AzkargaApplication.getAppContext())) {
                    val shouldPassAll = currentZoom >= configuredZoom
                    navigationViewModel?.requestFilters(shouldPassAll, mapBounds, animate, false)
                }
            } else {
                updateCameraForZoom(currentZoom, configuredZoom, animate)
            }
        }
    }

    /**
     * During an active zoom update with no pending request, only the counter is bumped. Otherwise
     * it starts a new update, records the zoom and requests filters when a session is active,
     * passing all when the zoom is at or above the configured level.
     */
    private fun updateCameraForZoom(currentZoom: Int, configuredZoom: Int, animate: Boolean) {
        if (isZoomUpdating && !isCameraRequestPending) {
            navigationViewModel!!.incrementCounter()
        } else {
            isZoomUpdating = true
            isCameraRequestPending = false
            navigationViewModel!!.selectedIndex = currentZoom
            if (SessionChecker.isSessionActive(AzkargaApplication.getAppContext())) {
                navigationViewModel!!.requestFilters(currentZoom >= configuredZoom, mapBounds, animate, false)
            }
        }
    }


    /**
     * False when the view model has no coordinates yet. mapBounds is set by refreshCameraBounds
     * just before this call.
     */
    private fun hasSameCoordinates(): Boolean =
        navigationViewModel?.currentCoordinates != null &&
            CameraUtils.isSameCoordinates(mapBounds!!, navigationViewModel!!.currentCoordinates)

    /**
     * Parses appZoomEndpoint from cached account data, so "12" gives 12 and a null or empty value
     * gives 10. A non-numeric string throws NumberFormatException.
     */
    private fun getConfiguredZoom(): Int {
        val accoutData = accountManager.newCacheData.value
        val zoom = accoutData?.appZoomEndpoint
        return if (zoom?.isEmpty() == false) zoom.toInt() else "10".toInt()
    }

    private fun configureNavigationView() {
        // The map arrives later through the callback, so marker and camera setup happen after
        // guidance options are set.
        navView.getMapAsync { onNavigationMapReady(it) }
        navView.setSpeedometerEnabled(true)
        navView.setSpeedLimitIconEnabled(true)
        navView.setReportIncidentButtonEnabled(true)
        navView.setForceNightMode(0)
        navView.setTripProgressBarEnabled(true)
    }

    /**
     * Converts each waypoint LatLng to a Waypoint, keeping intent order. It is called from
     * onNavigatorReady after the wrapper is set, so the request runs immediately.
     */
    private fun buildAndRequestRoute() {
        val wayPointList = mutableListOf<Waypoint>()
        waypoints!!.forEach { point: LatLng ->
            val waypoint = Waypoint.builder().setLatLng(point.latitude, point.longitude).build()
            wayPointList.add(waypoint)
        }
        runWhenNavigatorReady { wrapper ->
            setRouteDestinations(wayPointList, wrapper)
        }
    }

    private fun registerArrivalListener() {
        val listener = Navigator.ArrivalListener { event -> onArrivalReachedAction(event) }
        arrivalListener = listener
        navigator?.addArrivalListener(listener)
    }

    private fun registerRouteChangedListener() {
        val listener = Navigator.RouteChangedListener { onRouteChange() }
        routeChangedListener = listener
        navigator?.addRouteChangedListener(listener)
    }

    private fun initializeMap(googleMap: GoogleMap) {
        map = googleMap
        val location = getLastLocation()
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            // The circle is hidden and only supplies a radius for the zoom calculation.
            val circle = map.addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(5000.0)
            )
            circle.isVisible = false
            // Zoom level at which the hidden circle fits the screen
            val zoomLevel = (16 - ln(circle.radius / referenceRadiusMeters) / ln(2.0)).toInt()
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat())
            map.animateCamera(cameraUpdate)
        }
        // Sets this activity as idle listener first; setupClusterManager, called right after by
        // setupMap, replaces it.
        map.setOnCameraIdleListener(this)
        map.setOnMapClickListener(this)
        map.setOnCameraMoveListener(this)
        map.setInfoWindowAdapter(ChargingSpotInfoWindowAdapter(this))
        // The first refresh uses the application's animation flag.
        updateCameraPosition(AzkargaApplication.getInstance().shouldAnimateCamera())
    }

    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun configureWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    private fun loadWaypointsFromIntent() {
        val bundle = intent.extras
        bundle?.let {
            // Replaces the default list with the intent list stored under this key.
            waypoints = it.getParcelableArrayList("extraNavigationWayPoints")
        }
    }
    private fun getLastLocation(): Location? {
         // Requires both fine and coarse permission. Returns LocationProvider's latest cached
         // value, which may be null before any fix.
         return  if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationProvider.getInstance().locationLiveData.value
        } else null
    }

    /**
     * Runs the action immediately if a wrapper exists; otherwise queues it for onNavigatorReady.
     */
    private fun runWhenNavigatorReady(action: (NavigatorWrapper) -> Unit) {
        val wrapper = navigatorWrapper
        if (wrapper != null) {
            action(wrapper)
        } else {
            pendingNavigatorActions += action
        }
    }

    /**
     * Lets clusterManager re-cluster for the new zoom even while this activity holds the idle
     * listener.
     */
    private fun notifyClusterCameraIdle() {
        clusterManager.onCameraIdle()
    }
}

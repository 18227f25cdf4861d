/*
 * Shows a planned route on an embedded map: the origin, the destination, a duration and distance
 * summary, the intermediate charging stops and the drawn polyline, and from there starts in-app
 * navigation or an external maps app. onCreate inflates the layout and requests the map, and
 * nothing about the route is loaded until onMapReady, so the route can always be drawn on a map
 * that already exists. The route comes either from the "extraGoToLastRoutePlanned" extra or from
 * RoutePlannerViewModel, and both paths run buildStageMarkers and then displayRouteInfo. Tapping a
 * stage row or a map marker sends a spot id to ChargingSpotViewModel, whose LiveData results open
 * spot, charging or reservation detail fragments.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.PolyUtil
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.NavigationActivity
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.RouteDataWrapper
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.azkarga.domain.model.StageWrapper
import com.prinevio.azkarga.domain.model.Transaction
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity
import com.prinevio.azkarga.presentation.screen.map.MapFragment
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.map.data.model.common.ChargingSpotMarker
import java.util.ArrayList
import kotlin.Pair
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.ChargingDetail
import unnamed.SpotSelection
import unnamed.ChargingSpotResult
import unnamed.ChargingSpotViewModel
import unnamed.ConnectorItemView
import androidx.core.content.ContextCompat
import unnamed.DistanceFormatter
import unnamed.DurationFormatter
import unnamed.FeatureFlags
import unnamed.JsonHelper
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.LocationUpdateCallback
import unnamed.LocationPermissionUtils
import unnamed.LocationProvider
import unnamed.LocationTracker
import unnamed.PermissionHost
import unnamed.RechargeInProgressWrapper
import unnamed.RoutePlannerDetailsBinding
import unnamed.RoutePlannerViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.UnitValue
import unnamed.CacheDataStore
import unnamed.ScreenViewModelFactory

/**
 * Hosts the route details screen and acts as its own map, location-update and detail-fragment
 * listener. The fields stageMarkers, routeMarkers, stagePairs and routeDetail are filled while the
 * route loads, and the map, navigation and spot-detail actions read them later.
 */
class RoutePlannerDetailsActivity : AppBaseActivity(),
    PermissionHost,
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveListener,
    LocationUpdateCallback,
    ChargingSpotDetailFragment.ChargingSpotDetailListener,
    ReservedSpotDetailFragment.ReservedSpotDetailListener {

    /**
     * Inflated in onCreate before any other use, because the map view and every view it touches
     * come from this binding.
     */
    private lateinit var binding: RoutePlannerDetailsBinding
    private var reservedSpotFragment: ReservedSpotDetailFragment? = null

    /**
     * Holds the charging detail currently on screen; showChargingSpotDetails and
     * showRechargeInProgress replace it, and openChargingSummary removes it.
     */
    private var chargingSpotFragment: ChargingSpotDetailFragment?= null

    private var routeViewModel: RoutePlannerViewModel? = null
    private lateinit var detailsviewModel: ChargingSpotViewModel
    private lateinit var currentLocationManager: LocationProvider
    /**
     * Must be injected before setupViewModels runs, which onCreate ensures by calling inject
     * first.
     */
    lateinit var viewModelFactory: ScreenViewModelFactory
    lateinit var accountManager: AccountManager
    private var currentLocation: Location? = null

    /**
     * Written in onReservationFinished together with lastSpotId and lastInteroperable.
     */
    private var lastRechargeSpotId: Long? = null
    private var awaitingTransaction: Boolean = false

    /**
     * Guards startRechargeFromSpot so that repeated taps send only one spot request until
     * setRequestInProgress(false) is called.
     */
    private var requestInProgress: Boolean = false
    /**
     * Rebuilt by buildStageMarkers, and routeMarkers then points to this same list object, so any
     * later change is visible through both fields.
     */
    private var stageMarkers: MutableList<MarkerOptions>? = null
    private var routeMarkers: List<MarkerOptions>? = null
    private var routePolyline: Polyline? = null
    private var googleMap: GoogleMap? = null
    /**
     * buildStageMarkers returns its argument unchanged, so this field and originalRouteDetail
     * refer to the same route object.
     */
    private var routeDetail: RouteDetailFinalWrapper? = null
    private var originalRouteDetail: RouteDetailFinalWrapper? = null
    /**
     * Set by getStages2 to the first intermediate stage, and sent to the map screen as the
     * "FIRST_STAGE" extra.
     */
    private var firstStage: StageWrapper? = null

    private var spotsRequested = false
    private val TAG: String = RoutePlannerDetailsActivity::class.java.simpleName
    private var spotDetailFragment: SpotDetailFragment? = null
    /**
     * Holds one (idPr, stationName) pair per stage row; onMarkerClick uses it to turn a marker's
     * station-name tag back into a spot id.
     */
    private var stagePairs: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * A reused buffer that loadRouteCoordinates clears and refills before each navigation launch.
     */
    private val routeCoordinates = arrayListOf<LatLng>()

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires. It handles results from RoutePlannerDetailsMapActivity, and any result
     * code other than the two listed is ignored.
     */
    private val mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            // The waypoints are rebuilt from the current route before navigation opens.
            ROUTE_PLANNER_NAVIGATION_CLOSE -> loadRouteCoordinates(routeDetail?.route)
            // RESULT_OK from the map screen ends this screen too, and it also clears the route
            // planner active flag.
            RESULT_OK -> {
                closeActivity()
            }
        }
    }

    private var lastInteroperable: Boolean? = null
    private var lastSpotId: Long? = null
    private var lastFromProblem: Boolean = false
    /**
     * Set in onReservationFinished only when a reserved-spot fragment exists.
     */
    private var reservationSpotId: Long? = null


    /**
     * The order matters: injection fills viewModelFactory and accountManager before
     * setupViewModels uses them, and the binding must exist before initMapView calls into its map
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = RoutePlannerDetailsBinding.inflate(layoutInflater)
        val rootView = binding.root
        currentLocationManager = LocationProvider.getInstance()
        setContentView(rootView)
        initMapView(savedInstanceState)
        setupViewModels()
        registerLocationListener()
    }

    // While the user interacts with the map, the surrounding scroll view must not steal the touch events.
    private fun setMapListeners(map: GoogleMap) {
        map.setOnMapClickListener { latLng ->
            onMapClick(latLng)
        }
        map.setOnCameraMoveListener {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
            binding.scrollView.isEnabled = false
        }
        map.setOnCameraMoveStartedListener {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
            binding.scrollView.isEnabled = false
        }
        // Every camera movement locks the scroll view, and only camera idle releases it. A tap opens the map screen.
        map.setOnCameraIdleListener {
            binding.scrollView.requestDisallowInterceptTouchEvent(false)
            binding.scrollView.isEnabled = true
        }
    }

    /**
     * Registers this activity for onLocation callbacks, which keep currentLocation up to date.
     */
    private fun registerLocationListener() {
        LocationTracker.getInstance(this).setCallback(this)
    }

    /**
     * Runs after getMapAsync delivers the map. Permission is asked for only when GeneralDataShared
     * allows it, and the request is then recorded so it is not repeated; request code 4 is the one
     * handled in onRequestPermissionsResult.
     */
    override fun onMapReady(map: GoogleMap) {
        initMap(map)

        val hasPermission = LocationPermissionUtils.hasLocationPermission(this)
        if (hasPermission) {
            enableMyLocation()
        } else {
            val shouldRequest = GeneralDataShared.getInstance(AzkargaApplication.getContext()).shouldRequestLocationPermission()
            if (shouldRequest) {
                LocationPermissionUtils.requestLocationPermission(this, 4)
                GeneralDataShared.getInstance(AzkargaApplication.getContext()).setLocationPermissionRequested(true)
            }
        }

        // The route is loaded only here, after googleMap is set, so drawRoutePolyline has a map to
        // draw on.
        handleIntentExtras()
        // Runs after initMap on purpose: GoogleMap keeps one listener per event, so these lambdas
        // replace the click, camera-move and camera-idle listeners that setUpMap registered, and
        // only the marker-click listener stays on this activity.
        setMapListeners(map)

    }

    private fun initMap(map: GoogleMap) {
        setUpMap(map)
    }

    /**
     * Opens in-app navigation only when permission is granted, GPS is on and the tracker already
     * has a location. Missing permission or GPS goes to checkLocationPermission instead, and a
     * missing fix shows a snackbar.
     */
    private fun startRouteIfPossible() {
        val hasPermission =
            LocationPermissionUtils.hasLocationPermission(applicationContext)

        if (!hasPermission || !currentLocationManager.isGpsEnabled()) {
            checkLocationPermission()
            return
        }

        if (LocationTracker.getInstance(this).locationData.value != null) {
            trackRouteStarted()
            loadRouteCoordinates(routeDetail?.route)
        } else {
            showPermissionDeniedSnack()
        }
    }

    /**
     * Without the extra, the route is requested from the view model and arrives later through
     * onRouteDetailReceived, which runs the same steps as the else branch.
     */
    private fun handleIntentExtras() {
        val routeDetailExtra = intent.getSerializableExtra("extraGoToLastRoutePlanned") as? RouteDetailFinalWrapper

        if (routeDetailExtra == null) {
            routeViewModel?.loadRouteDetail(this)
        } else {
            originalRouteDetail = routeDetailExtra
            routeDetail = buildStageMarkers(routeDetailExtra)

            if (routeDetail?.route != null) {
                displayRouteInfo()
                setupClickListeners()
                trackRouteStarted()
            }
        }
    }

    private fun onSnackBarMessageReceived(message: SnackBarMessage) {
        showSnackBarFromBinding(message)
    }

    private fun showSnackBarFromBinding(message: SnackBarMessage) {
        SnackbarHelper.show(this, message, binding.viewSnack)
    }

    /**
     * A null list is treated as a failed lookup and shows an error snackbar; a non-null list, even
     * an empty one, opens the spot list dialog.
     */
    private fun onStagesReceived(stages: List<ChargingSpot>?) {
        if (stages != null) {
            showSpotList(stages)
        } else {
            val message = SnackBarMessage(
                ContextCompat.getString(applicationContext, R.string.general_text_error_image_frame_integration),
                SnackBarMessage.SnackbarType.ERROR
            )
            showSnackBarFromBinding(message)
        }
    }

    private fun applyStatusBarStyle() {
        val statusBarColor = R.color.color_dark_bkg

        applyBarStyle(statusBarColor, binding.bottomButtons.root, binding.root)
    }

    /**
     * In-app navigation is used when either setting allows it, and the external maps app
     * otherwise.
     */
    private fun onStartRouteClick(view: View) {
        if (isNavigationEnabled() || hasCustomerId()) {
            startRouteIfPossible()
        } else {
            openExternalNavigation()
        }
    }

    private fun isNavigationEnabled(): Boolean {
        return GeneralDataShared.getInstance(AzkargaApplication.getContext()).isNavigationEnabled()
    }

    private fun hasCustomerId(): Boolean {
        // Any stored value other than "0" counts as enabled.
        return CacheDataStore.getInstance(AzkargaApplication.getContext()).getAppEnabledNavigationAndroid() != "0"
    }

    /**
     * Wires every LiveData to its handler. The loading state of RoutePlannerViewModel has two
     * observers, one here and one at the end of this method, so each change drives both
     * MainActivity.showLoading and updateScreenState.
     */
    private fun setupViewModels() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(RoutePlannerViewModel::class.java)
        routeViewModel = viewModel
        routeViewModel?.isLoading()?.observe(
            this
        ) { loading: Boolean ->
            MainActivity.showLoading(this, loading)
        }

        routeViewModel?.routeDetailLiveData?.observe(
            this
        ) { detailsRoute ->
            onRouteDetailReceived(detailsRoute)
        }

        routeViewModel?.snackBarMessage?.observe(
            this
        ) { message ->
            onSnackBarMessageReceived(message)
        }

        val detailsVm =
            ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel::class.java)
        detailsviewModel = detailsVm
        detailsviewModel.getNearbySpots()?.observe(
            this
        ) { stages ->
            onStagesReceived(stages)
        }

        detailsviewModel.getRechargeDetails().observe(
            this
        ) { evaResponse: ChargingSpotResult? ->
            onEvaReceived(evaResponse)
        }

        detailsviewModel.rechargeResult.observe(
            this
        ) { recharge ->
            onRechargeInProgress(recharge)
        }

        detailsviewModel.chargingDetail.observe(
            this
        ) { reservation ->
            onReservedSpotLoaded(reservation)
        }

        // Forwarded to onNewTransaction, which starts a spot request only while
        // awaitingTransaction is set.
        accountManager.newTransaction.observe(
            this
        ) { transaction: Transaction? ->
            onNewTransaction(transaction)
        }

        detailsviewModel.isLoading().observe(
            this
        ) { loading: Boolean ->
            onSpotsLoading(
                loading
            )
        }

        routeViewModel?.isLoading()?.observe(
            this
        ) { loading: Boolean ->
            onLoadingChanged(
                loading
            )
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        updateScreenState(this, isLoading)
    }

    private fun onSpotsLoading(isLoading: Boolean) {
        updateScreenState(this, isLoading)
    }

    /**
     * Both conditions must hold, and the flag is cleared before the request so that a second
     * transaction cannot start another one.
     */
    private fun onNewTransaction(transaction: Transaction?) {
        if (transaction?.cuprId != null && awaitingTransaction) {
            awaitingTransaction = false

            startRechargeFromSpot(transaction.cuprId.toString())
        }
    }

    private fun onRechargeInProgress(recharge: RechargeInProgressWrapper?) {
        showRechargeInProgress(recharge)
    }

    private fun onEvaReceived(evaResponse: ChargingSpotResult?) {
        showChargingSpotDetails(evaResponse)
    }

    /**
     * Takes the same path as the extra branch of handleIntentExtras, and the view is built only
     * when the route is not null.
     */
    private fun onRouteDetailReceived(detailsRoute: RouteDetailFinalWrapper?) {
        originalRouteDetail = detailsRoute
        routeDetail = buildStageMarkers(detailsRoute)

        if (routeDetail?.route != null) {
            displayRouteInfo()
            setupClickListeners()
            trackRouteStarted()
        }
    }

    private fun onReservedSpotLoaded(evaResponse: ChargingDetail?) {
        showReservedSpotDetails(evaResponse)
    }

    /**
     * Fills the text views, builds the stage rows and the button, and then draws the polyline.
     * Markers and the camera fit follow only when a polyline was drawn and stageMarkers exists.
     */
    private fun displayRouteInfo() {
        val detail = routeDetail

        binding.toolbar.tvTitle.text = getString(R.string.route_planner_details_title, detail?.destiny)
        binding.tvOrigin.text = detail?.origin
        binding.tvDestination.text = detail?.destiny

        val routeData = detail?.route
        val duration = routeData?.duration?.let { DurationFormatter.format(it.toInt()) }
        val time = "$duration - ${DistanceFormatter.format(DistanceFormatter.round(routeData?.distance))} km"
        binding.tvRouteSummary.text = time

        updateStageViews()
        setupRouteButton()

        val encoded = routeData?.polyline
        routePolyline = decodePolyline(encoded)

        if (routePolyline?.points != null && stageMarkers != null) {
            drawPolylineMarkers(routePolyline!!, stageMarkers!!)
        }
    }

    /**
     * With at most one stage there are no intermediate stops, so the empty-state layout is shown
     * and no rows are built.
     */
    private fun updateStageViews() {
        val stages = stagesOrNull()

        if (stages != null && stages.size > 1) {
            binding.layoutStages.visibility = View.VISIBLE
            binding.layoutNoStages.visibility = View.GONE
            setupStageViews()
        } else {
            binding.layoutStages.visibility = View.GONE
            binding.layoutNoStages.visibility = View.VISIBLE
        }
    }

    private fun stagesOrNull(): List<StageWrapper>? {
        return routeDetail?.route?.stages
    }

    /**
     * Builds one row per intermediate stage, and only the first row gets isFirst = true. Neither
     * the container nor stagePairs is cleared here, so every call appends to both.
     */
    private fun setupStageViews() {
        var isFirst = true
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        getStages2()?.forEachIndexed { index, stage ->
            val view = ConnectorItemView(this, index, stage, isFirst, {
                onStageClick(stage)
            })
            isFirst = false
            stagePairs.add(Pair<String, String>(stage.idPr, stage.stationName))
            binding.llStagesContainer.addView(view, params)
        }
    }

    private fun onStageClick(stage: StageWrapper) {
        startRechargeFromSpot(stage.idPr)
    }

    /**
     * The secondary button is hidden, so the bottom bar shows only the start button.
     */
    private fun setupRouteButton() {
        val buttons = binding.bottomButtons

        buttons.btnSecondary.visibility = View.GONE

        buttons.btnPrimary.run {
            text = getText(R.string.route_planner_details_btn_start)
            setOnClickListener { v -> onStartRouteClick(v) }
        }
    }

    private fun showPermissionDeniedSnack() {
        val message = SnackBarMessage(
            getString(R.string.map_permission_gps_denied),
            SnackBarMessage.SnackbarType.NEGATIVE
        )
        SnackbarHelper.show(this, message, binding.viewSnack)
    }

    /**
     * With GPS off, the dialog links to the system location settings. With GPS on, the permission
     * is missing: it is requested again with code 200 while the system still allows a rationale,
     * and otherwise the dialog links to the app settings page.
     */
    private fun checkLocationPermission() {
        val gpsEnabled = currentLocationManager.isGpsEnabled()
        if (!gpsEnabled && applicationContext != null) {
            showLocationDisabledDialog()
        } else {
            if (shouldShowLocationRationale()) {
                LocationPermissionUtils.requestLocationPermission(this, 200)
            } else {
                showGpsDisabledDialog()
            }
        }
    }

    /**
     * The platform returns false here both before the first request and after the user chose not
     * to be asked again, so those cases go to the app settings dialog.
     */
    private fun shouldShowLocationRationale(): Boolean {
        return shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION") ||
                shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
    }

    private fun showLocationDisabledDialog() {
        val dialog = ModalDialogModel(
            null,
            applicationContext.getString(R.string.map_permission_gps_denied),
            applicationContext.getString(R.string.map_location_button),
            applicationContext.getString(R.string.cancel),
            { openLocationSettings() },
            { },
            null,
            null,
            ModalDialogFragment.ButtonLayoutType.LINK
        )

        ModalDialogFragment(dialog).apply {
            show(supportFragmentManager, TAG)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context. The resolveActivity check skips the launch when no settings screen can handle the
     * intent.
     */
    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val resolved = intent.resolveActivity(applicationContext.packageManager)
        if (resolved != null) {
            applicationContext.startActivity(intent)
        }
    }

    private fun showGpsDisabledDialog() {
        val dialog = ModalDialogModel(
            null,
            applicationContext.getString(R.string.map_permission_denied),
            applicationContext.getString(R.string.map_location_button),
            applicationContext.getString(R.string.cancel),
            { openAppSettings() },
            { },
            null,
            null,
            ModalDialogFragment.ButtonLayoutType.LINK
        )

        ModalDialogFragment(dialog).apply {
            show(supportFragmentManager, TAG)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", applicationContext.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(applicationContext.packageManager) != null) {
            applicationContext.startActivity(intent)
        }
    }

    /**
     * Passes the route, the markers and the first stage as JSON strings; each of these extras is
     * null when its field is null. The stage pairs are copied into an ArrayList so they can travel
     * as a Serializable extra, and the result comes back through mapLauncher.
     */
    private fun openMapActivity() {
        val intent = Intent(this, RoutePlannerDetailsMapActivity::class.java).apply {
            putExtra("ROUTE", originalRouteDetail?.let { JsonHelper.toJson(it) })
            putExtra("POINTS", routeMarkers?.let { JsonHelper.toJson(it) })
            putExtra("FIRST_STAGE", firstStage?.let { JsonHelper.toJson(it) })
            putExtra("PAIR_LIST", ArrayList(stagePairs))
        }
        mapLauncher.launch(intent)

    }

    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnClickListener { handleBack() }
        binding.mapClickArea.setOnClickListener { openMapActivity() }
    }

    private fun handleBack() {
        closeActivity()
    }

    /**
     * Clears the active flag that onResume sets, so every exit path through here resets it.
     */
    private fun closeActivity() {
        FeatureFlags.getInstance().setRoutePlannerActive(false)
        finish()
    }

    /**
     * Feeds the map's location source from LocationTracker and hides the built-in my-location
     * button.
     */
    private fun enableMyLocation() {
        observeLocation()
        if (LocationPermissionUtils.hasLocationPermission(this)) {
            googleMap?.setLocationSource(LocationTracker.getInstance(this))
            googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
        }
    }

    /**
     * Starts the tracker, observes its positions into currentLocation and asks for the last known
     * location, so a value may arrive before the first new fix.
     */
    private fun observeLocation() {
        LocationTracker.getInstance(this)?.start()
        LocationTracker.getInstance(this)?.locationData?.observe(this) { myLocation: Location ->
            currentLocation = myLocation
            currentLocation = LocationTracker.getInstance(this).locationData.value
        }
        LocationTracker.getInstance(this)?.requestLastLocation()
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
    }

    /**
     * Rebuilds stageMarkers from scratch. Stages without a latitude or longitude are skipped, and
     * the index check uses the full stage list, so a skipped stage does not shift which stage
     * counts as the last one.
     */
    private fun buildStageMarkers(response: RouteDetailFinalWrapper?): RouteDetailFinalWrapper? {
        stageMarkers = ArrayList()

        val stages = response?.route?.stages
        if (!stages.isNullOrEmpty()) {
            stages.forEachIndexed { index: Int, stage: StageWrapper ->
                if (stage.destination?.latitude != null && stage.destination.longitude != null) {
                    val latLng = LatLng(
                        stage.destination.latitude.toDouble(),
                        stage.destination.longitude.toDouble()
                    )

                    // The last stage is the destination and only gets a title.
                    if (index == stages.lastIndex) {
                        // Without a station name the last stage gets no marker, so the last list
                        // entry is then an intermediate stop.
                        if (stage.stationName != null) {
                            stageMarkers?.add(
                                MarkerOptions()
                                    .title(stage.stationName)
                                    .position(latLng)
                            )
                        }
                    } else {
                        // For example, an address "Main St" gives the snippet "Main St\n" followed
                        // by the formatted time, " - ", the formatted distance and "  km"; without
                        // an address the snippet starts at the time.
                        val address = if (stage.stationAddress != null) stage.stationAddress + "\n" else ""
                        val time = DurationFormatter.format(stage.duration.toDouble().toInt())
                        val distance = DistanceFormatter.format(DistanceFormatter.round(stage.distance))
                        val snippet = address + "$time - $distance  km"

                        stageMarkers?.add(
                            MarkerOptions()
                                .title(stage.stationName)
                                .snippet(snippet)
                                .position(latLng)
                        )
                    }
                }
            }
        }

        // Shares the list instead of copying it, so routeMarkers also sees the start marker that
        // fitCameraToStages adds later.
        routeMarkers = stageMarkers
        return response
    }

    /**
     * Any result delivered through the older activity-result path closes the spot detail dialog if
     * one is open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        spotDetailFragment?.dismiss()
    }


    /**
     * Dismisses only when the fragment still has a dialog, and sets the shared SpotDetailFragment
     * flag that startRechargeFromSpot clears again.
     */
    private fun dismissSpotDialog() {
        spotDetailFragment?.let { fragment ->
            if (fragment.dialog != null) {
                fragment.dialog?.dismiss()
                SpotDetailFragment.setDialogDismissed(true)
            }
        }
    }

    override fun onBackPressed() {
        // The back stack is checked before super pops any detail from it. When a detail was
        // showing, back only closes that detail and does not reach handleBack.
        val someFragmentActive = supportFragmentManager.backStackEntryCount > 0

        super.onBackPressed()


        if (!someFragmentActive) {
            handleBack()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 4, the one sent from onMapReady, is handled here; a value of 0 in
        // grantResults[0] is PackageManager.PERMISSION_GRANTED.
        if (requestCode == 4 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            enableMyLocation()
        }
    }

    /**
     * Marks the route planner as active each time the screen returns to the foreground;
     * closeActivity clears the flag.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        FeatureFlags.getInstance().setRoutePlannerActive(true)
        applyStatusBarStyle()
    }

    override fun onLocation(location: Location?) {
        currentLocation = location
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Detaches the map listeners after the map view is destroyed. The click, camera-idle and
     * camera-move listeners are the lambdas from setMapListeners, and clearing them drops their
     * references to this activity's binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        googleMap?.setOnMarkerClickListener(null)
        googleMap?.setOnCameraIdleListener(null)
        googleMap?.setOnMapClickListener(null)
        googleMap?.setOnCameraMoveListener(null)
    }

    /**
     * Reached only through the activity listener registered in setUpMap, which setMapListeners
     * then replaces with a lambda that calls this same method.
     */
    override fun onMapClick(p0: LatLng) {
        openMapActivity()
    }

    /**
     * Registers this activity for the four map events and turns off the map toolbar;
     * setMapListeners then overrides three of them.
     */
    private fun setUpMap(map: GoogleMap?) {
        googleMap = map
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnMapClickListener(this)
        googleMap?.setOnCameraMoveListener(this)

        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap?.uiSettings?.setCompassEnabled(true)
    }

    private fun openContactUs() {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }


    /**
     * Empty because the camera-idle lambda from setMapListeners replaces this listener on the map.
     */
    override fun onCameraIdle() {
    }

    override fun onCameraMove() {
    }

    fun onDetailShown() {
    }

    fun onDetailHidden() {
    }

    override fun onDetached() {
        resetSpotsRequested()
    }

    /**
     * None of the arguments is used; the call only opens the contact screen.
     */
    override fun openSpotDetail(
        isLogin: Boolean,
        chargingSpotId: Long?,
        isInterop: Boolean,
        rolPr: String?,
        fromProblem: Boolean,
        fromCharging: Boolean
    ) {
        openContactUs()
    }

    /**
     * Forwards to openSpotDetail, so this also ends at the contact screen.
     */
    override fun openChargingSpot(
        isLoggedIn: Boolean,
        spotId: Long?,
        isInteroperable: Boolean,
        rolPr: String?,
        chargingInProgress: Boolean,
        fromDetail: Boolean
    ) {
        openSpotDetail(isLoggedIn, spotId, isInteroperable, rolPr, chargingInProgress, fromDetail)
    }

    /**
     * Removes the charging detail through a direct transaction with no back-stack entry; commit is
     * asynchronous, so the removal happens on a later frame.
     */
    override fun openChargingSummary(chargingSpot: ChargingSpot?, id: Long, text: String?, extra: String?) {
        if (chargingSpotFragment != null) {
            supportFragmentManager.beginTransaction().remove(chargingSpotFragment!!).commit()
        }
    }

    /**
     * Records the finished spot and then asks the account manager for fresh user data. The fields
     * are written only while a reserved-spot fragment exists.
     */
    override fun onReservationFinished(spotId: Long, interoperable: Boolean, position: LatLng?, fromProblem: Boolean) {
        saveLastSpot(spotId, interoperable)
        if (reservedSpotFragment != null) {
            reservedSpotFragment!!.onDestroy()
            lastFromProblem = fromProblem
            reservationSpotId = spotId
        }
        accountManager.getNewUserData()
    }

    private fun saveLastSpot(spotId: Long, interoperable: Boolean) {
        lastRechargeSpotId = spotId
        lastSpotId = spotId
        lastInteroperable = interoperable
    }

    private fun resetSpotsRequested() {
        spotsRequested = false
    }

    fun setRequestInProgress(inProgress: Boolean) {
        requestInProgress = inProgress
    }

    /**
     * Returns true to consume the tap, so the map skips its default handling of a marker click.
     * Markers without a matching pair, such as the start marker, whose tag is null, do nothing
     * beyond setMapMarker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {

        routeViewModel?.setMapMarker(marker)

        // Marker tags hold the station name; the matching pair holds the spot id.
        val markerId = stagePairs.find { it.second == marker.tag }
        markerId?.let { pair ->
            pair.first?.let { startRechargeFromSpot(it) }
        }
        return true
    }

    /**
     * Sends a single marker with the given id and interoperability set to false, and marks the
     * request as coming from the route planner. A null id leaves the marker's id at its default,
     * and a non-numeric id makes toLong throw.
     */
    private fun startRechargeFromSpot(idPr: String?) {
        if (!requestInProgress) {
            setRequestInProgress(true)
            val markers = ArrayList<ChargingSpotMarker>()
            val marker = ChargingSpotMarker()
            if (idPr != null) {
                marker.idPr = idPr.toLong()
            }
            marker.isIndInteroperable = false
            markers.add(marker)
            SpotDetailFragment.setDialogDismissed(false)
            SpotDetailFragment.setInteroperable(false)
            SpotDetailFragment.setFromRoutePlanner(true)
            detailsviewModel.loadSpotsForMarkers(markers, accountManager.newTransaction.value)
        }
    }

    /**
     * Replaces the reference to any earlier spot dialog, so dismissSpotDialog and onActivityResult
     * act only on the newest one.
     */
    private fun showSpotList(pairList: List<ChargingSpot>) {
        spotDetailFragment = SpotDetailFragment.newInstanceForPoint(SpotSelection(pairList))
        spotDetailFragment?.show(supportFragmentManager, "SpotDetailFragment")
    }

    /**
     * Runs only when the wrapper holds both a recharge in progress and a physical connector id; in
     * that case the map flags are cleared, the old charging detail view is torn down and the spot
     * dialog is dismissed.
     */
    private fun showRechargeInProgress(rn: RechargeInProgressWrapper?) {
        rn?.rechargeInProgress?.let { evaResponse ->
            SnackbarHelper.removeSnackbar(binding.viewSnack)
            MapFragment.setShowSpotDetail(false)
            MapFragment.setShowReservation(false)
            val spot = rn.chargingSpot
            spot.idTomaFisica?.let { idTomaFisica ->
                chargingSpotFragment?.onDestroyView()
                chargingSpotFragment = ChargingSpotDetailFragment.newInstance(evaResponse, spot, idTomaFisica)
                dismissSpotDialog()
                showChargingSpotFragment(chargingSpotFragment!!)
                spot.id?.let { idPr ->
                    AnalyticsUtils.setParameter("id_pr", idPr.toString())
                }
            }
        }
    }

    /**
     * The same steps as showRechargeInProgress, but it needs the recharge details, the spot and
     * the connector id all present before a fragment is created.
     */
    private fun showChargingSpotDetails(lo: ChargingSpotResult?) {
        lo?.let { result ->
            SnackbarHelper.removeSnackbar(binding.viewSnack)
            MapFragment.setShowSpotDetail(false)
            MapFragment.setShowReservation(false)
            val evaResponse = result.rechargeDetails
            val spot = result.chargingSpot
            spot?.idTomaFisica?.let { idTomaFisica ->
                if (evaResponse != null && spot != null) {
                    chargingSpotFragment?.onDestroyView()
                    chargingSpotFragment = ChargingSpotDetailFragment.newInstance(evaResponse, spot, idTomaFisica)
                    dismissSpotDialog()
                    showChargingSpotFragment(chargingSpotFragment!!)
                    lo.chargingSpot?.id?.let { idPr ->
                        AnalyticsUtils.setParameter("id_pr", idPr.toString())
                    }
                }
            }
        }
    }

    /**
     * Uses the same tag and back-stack name as the reserved-spot fragment. The back-stack entry
     * lets onBackPressed close the detail without leaving the screen.
     */
    private fun showChargingSpotFragment(f: ChargingSpotDetailFragment) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flReservationContainer, f, "RESERVATION_FRAGMENT")
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top)
            .addToBackStack("RESERVATION_FRAGMENT")
            .commit()
    }

    /**
     * The transaction's cuprId is copied into the detail before the fragment is built. Analytics
     * is skipped only when idPr equals -1; a null detail logs a null id.
     */
    private fun showReservedSpotDetails(uz: ChargingDetail?) {
        if (uz != null) {
            uz.updateCuprId(accountManager.newTransaction.value!!.cuprId.toInt().toLong())
        }
        reservedSpotFragment?.onDestroy()
        reservedSpotFragment = ReservedSpotDetailFragment.newInstance(uz)
        dismissSpotDialog()
        showReservedSpotFragment(reservedSpotFragment)
        if (uz == null || uz.idPr != -1L) {
            AnalyticsUtils.setParameter("id_pr", uz?.idPr?.toString())
        }
    }

    private fun showReservedSpotFragment(f: ReservedSpotDetailFragment?) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flReservationContainer, f!!, "RESERVATION_FRAGMENT")
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top)
            .addToBackStack("RESERVATION_FRAGMENT")
            .commit()
    }

    /**
     * Draws through drawRoutePolyline and returns the routePolyline field, so with a null map or
     * encoded string the earlier value, or null, is returned.
     */
    private fun decodePolyline(encoded: String?): Polyline? {
        drawRoutePolyline(googleMap, encoded)
        return routePolyline
    }

    /**
     * Decodes the encoded polyline into LatLng points and draws a geodesic line, 8 px wide with
     * rounded caps and joints, in the primary color.
     */
    private fun drawRoutePolyline(map: GoogleMap?, encoded: String?) {
        if (encoded != null && map != null) {
            val decoded = PolyUtil.decode(encoded)
            routePolyline = map.addPolyline(PolylineOptions().addAll(decoded))
            routePolyline?.isGeodesic = true
            routePolyline?.endCap = RoundCap()
            routePolyline?.width = 8f
            routePolyline?.color = ContextCompat.getColor(this, R.color.primary)
            routePolyline?.jointType = JointType.ROUND
        }
    }

    // Returns the route's stages without the last one (the destination) and keeps the first one.
    private fun getStages2(): MutableList<StageWrapper>? {
        // removeAt works on a copy of the route's stage list, so the "ROUTE" extra and
        // loadRouteCoordinates keep the full list. The only caller runs this when there are at
        // least two stages, so there is an entry for both removeAt and get(0).
        val allStages = routeDetail?.route?.stages?.toMutableList()
        allStages?.removeAt(allStages.size - 1)
        firstStage = allStages?.get(0)
        return allStages
    }

    /**
     * The camera spans from the first polyline point to the position of the last marker in the
     * list, which is the destination whenever the last stage produced a marker.
     */
    private fun drawPolylineMarkers(polyline: Polyline, markerOptionsList: MutableList<MarkerOptions>) {
        if (markerOptionsList.isNotEmpty()) {
            val end = markerOptionsList[markerOptionsList.size - 1].position
            val start = polyline.points[0]
            fitCameraToStages(start, end, markerOptionsList)
        }
    }

    private fun loadRouteCoordinates(route: RouteDataWrapper?) {
        // The !! throws if the route or its stage list is null. routeCoordinates is cleared before
        // the coordinates are added.
        routeCoordinates.clear()
        route!!.stages!!.forEach { stages ->
            routeCoordinates.add(LatLng(stages.destination.latitude.toDouble(),
                stages.destination.longitude.toDouble()))
        }
        openNavigation(routeCoordinates)
    }

    /**
     * Sends the stage destinations, in route order, to NavigationActivity as parcelable waypoints.
     */
    private fun openNavigation(coordinatesList: ArrayList<LatLng>) {
        val intent = Intent(this, NavigationActivity::class.java)
        intent.putParcelableArrayListExtra("extraNavigationWayPoints", coordinatesList)
        startActivity(intent)
    }

    /**
     * Logs the start event and opens the Google Maps app with a URL built from the shared marker
     * list; nothing happens when stageMarkers is null.
     */
    private fun openExternalNavigation() {
        trackRouteStarted()
        stageMarkers?.let { markers ->
            val url = buildNavigationUrl(markers)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }
    }

    /**
     * Called on every route load and on every start action, so this event can be logged more than
     * once per screen. The minutes use integer division, so a duration of 5430 gives 90, and a
     * null duration or distance is sent as the string "null".
     */
    private fun trackRouteStarted() {
        val bundle = Bundle()
        bundle.putString("screen_name", "route_planner/step_4_route_requested")
        bundle.putString("brand", AnalyticsUtils.formatValue(routeDetail?.vehicle?.brand))
        bundle.putString("model", AnalyticsUtils.formatValue(routeDetail?.vehicle?.model))
        bundle.putString("version", AnalyticsUtils.formatValue(routeDetail?.vehicle?.edition))
        bundle.putString("municipio_origen_ruta", AnalyticsUtils.formatValue(routeDetail?.origin))
        bundle.putString("municipio_destino_ruta", AnalyticsUtils.formatValue(routeDetail?.destiny))
        bundle.putString(
            "minutos_ruta",
            AnalyticsUtils.formatValue(routeDetail?.route?.duration?.let { it.toInt() / 60 }.toString())
        )
        bundle.putString("kilometros_ruta", AnalyticsUtils.formatValue(routeDetail?.route?.distance.toString()))
        AnalyticsUtils.logEvent(this, "planificador_rutas_comenzar_ruta", bundle)
    }

    /**
     * The three builders are joined in a fixed order, so "?saddr=" always comes first whatever
     * order the loop fills them. The last-index case is checked before index 0, so a single marker
     * produces only the "?saddr=" part.
     */
    private fun buildNavigationUrl(stageList: List<MarkerOptions>): String {
        val baseUrl = StringBuilder("http://maps.google.com/maps")

        val waypointSb = StringBuilder()
        val destinationSb = StringBuilder()
        val originSb = StringBuilder()

        for (i in stageList.indices) {
            val position = stageList[i].position
            val lat = position.latitude
            val lng = position.longitude

            when {
                i == stageList.size - 1 -> {
                    destinationSb.append("?saddr=")
                        .append(lat)
                        .append(",")
                        .append(lng)
                }
                i == 0 -> {
                    originSb.append("&daddr=")
                        .append(lat)
                        .append(",")
                        .append(lng)
                }
                else -> {
                    waypointSb.append("+to:")
                        .append(lat)
                        .append(",")
                        .append(lng)
                }
            }
        }

        baseUrl.append(destinationSb)
            .append(originSb)
            .append(waypointSb)

        return baseUrl.toString()
    }

    /**
     * The bounds cover only start and end, with 200 px of padding, so intermediate stops may fall
     * outside the view. A marker is added for each list entry, including the start marker appended
     * here.
     */
    private fun fitCameraToStages(start: LatLng, end: LatLng, stages: MutableList<MarkerOptions>) {
        val bounds = LatLngBounds.Builder()
            .include(start)
            .include(end)
            .build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 200)
        googleMap?.animateCamera(cu)

        val temporaryMarker = MarkerOptions().position(start)
        // This list is stageMarkers, which routeMarkers shares, so the start marker also appears
        // in the "POINTS" extra and in the external navigation URL built later.
        stages.add(temporaryMarker)

        googleMap?.let { map ->
            stages.forEachIndexed { _, stage ->
                val temporaryMarkers = map.addMarker(
                    MarkerOptions()
                        .position(stage.position)
                        .title(if (!stage.title.isNullOrEmpty()) stage.title else " ")
                        .snippet(if (!stage.snippet.isNullOrEmpty()) stage.snippet else " ")
                        .icon(getMarkerIcon(start, end, stage.position)?.let {
                            BitmapDescriptorFactory.fromBitmap(it)
                        })
                )
                // The tag holds the stage title, and onMarkerClick matches it against the station
                // names in stagePairs.
                temporaryMarkers?.tag = stage.title
            }
        }
    }

    /**
     * Matching uses LatLng equality, so only a marker at exactly the start or end position gets
     * the start or end icon; every other marker gets a bitmap from UnitValue.
     */
    private fun getMarkerIcon(start: LatLng, end: LatLng, marker: LatLng): Bitmap? {
        return when {
            marker == start -> {
                BitmapFactory.decodeResource(resources, R.drawable.start_route)
            }
            marker == end -> {
                BitmapFactory.decodeResource(resources, R.drawable.end_route)
            }
            else -> {
                UnitValue.getInstance()?.createMarkerBitmap(this, 1, "", 1)
            }
        }
    }




    companion object {
        /**
         * The result code RoutePlannerDetailsMapActivity returns when navigation should open from
         * this screen.
         */
        private val ROUTE_PLANNER_NAVIGATION_CLOSE = 10001

        /**
         * Used by both loading observers, so the application-wide loading view follows whichever
         * loading state changed last.
         */
        fun updateScreenState(activity: Activity, loading: Boolean) {
            if (loading) {
                AzkargaApplication.showLoading(activity)
            } else {
                AzkargaApplication.hideLoading(null)
            }
        }
    }
}

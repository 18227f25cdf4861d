package com.prinevio.azkarga.presentation.screen.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.dashboard.HeatMap
import com.prinevio.azkarga.presentation.screen.dashboard.cards.HeatmapComponentView
import com.prinevio.core_prinevio.utils.GenericFileProvider
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import unnamed.ActivityHeatmapBinding
import unnamed.AppBaseActivity
import unnamed.LocationListener
import unnamed.LocationProvider
import unnamed.PermissionUtils
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.ScreenViewModelFactory

/**
 * HeatMapActivity.kt
 *
 * @description This activity will display the Heatmap and share functionality
 */
class HeatMapActivity : AppBaseActivity(), LocationListener{

    lateinit var heatmapComponentView: HeatmapComponentView

    private lateinit var currentLocationManager: LocationProvider
    @Inject
    lateinit var locationObserver : ScreenViewModelFactory

    lateinit var binding : ActivityHeatmapBinding

    private lateinit var currentUserLocation: Location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeatmapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AzkargaApplication.getInstance().component.inject(this)

        // as? yields null for a missing or wrong-typed extra, and in that case no map fragment is
        // added.
        val heatMap = intent.getSerializableExtra("heatMap") as? HeatMap

        heatMap?.let{
            heatmapComponentView = HeatmapComponentView.newInstance(it, gesturesEnabled = true)
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.map, heatmapComponentView).commit()
        }

        // Registering this activity lets onLocationChanged keep currentUserLocation updated.
        currentLocationManager = LocationProvider.getInstance()
        currentLocationManager.addLocationListener(this)

        if (::heatmapComponentView.isInitialized && currentLocationManager.isLocationEnabled() &&  PermissionUtils.hasLocationPermission(
                AzkargaApplication.getAppContext())) {
            // My-location is enabled only when location services are on and permission is granted.
            // onResume rechecks both, since either can change while the activity is paused.
            heatmapComponentView.enableMyLocation()
        }

        initViews()

    }

    override fun onResume() {
        super.onResume()
        if (::heatmapComponentView.isInitialized && currentLocationManager.isLocationEnabled() && PermissionUtils.hasLocationPermission(AzkargaApplication.getAppContext())) {
            heatmapComponentView.enableMyLocation()
        }
        // The status bar styling is reapplied on every resume.
        applyStatusBar(R.color.white, binding.root, binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationProvider.getInstance().removeLocationListener(this)
    }
    /**
     * Callback function invoked when a new location is available.
     *
     * This function overrides the onLocationChanged function from the LocationListener interface.
     * It updates the currentUserLocation variable with the latest location received.
     *
     * @param location The new location data from the LocationProvider.
     */
    override fun onLocationChanged(location: Location?) {
        currentUserLocation = location!!
    }
    /**
     * Captures a screenshot of the HeatMap view and launches the sharing intent.
     *
     * This function captures a snapshot of the `heatmapComponentView` and saves it as a temporary PNG file.
     * It then creates a content URI using `GenericFileProvider` and launches an intent to share the file.
     */
    private suspend fun getScreenShot(){
        val bitmap : Bitmap? = heatmapComponentView.takeSnapshot()

        // A new temp file is created on every share tap.
        val fileNameScreenShot = File.createTempFile("screenshot", ".png")
        val outputStream = FileOutputStream(fileNameScreenShot)
        // A null snapshot leaves the file empty, and it is still shared. PNG is lossless, so the
        // quality value 100 has no effect.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()

        // The file is exposed through this provider authority, so the receiving app gets a content
        // URI instead of a file path.
        val fileUri = GenericFileProvider.createUri(
            this@HeatMapActivity,
            "es.prinevio.recargaverde.provider",
            fileNameScreenShot
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

        val screenShotTitleMessage =
            Intent.createChooser(shareIntent, applicationContext.getString(R.string.title_share))

        // The chooser starts only when some app handles an image/png ACTION_SEND. Otherwise the
        // tap does nothing.
        if (shareIntent.resolveActivity(packageManager) != null) {
            if (screenShotTitleMessage.resolveActivity(packageManager) != null) {
                startActivity(screenShotTitleMessage)
            }
        }
    }
    /**
     * Attempts to request the user's current location for the heatmap view.
     *
     * If location is disabled, it requests location updates from the LocationProvider.
     * If location is enabled and permission is granted, it observes the location and moves the map
     * to the last known location.
     * If permission is not granted, it requests it when a rationale applies, otherwise it shows an error snackbar.
     *
     */
    private fun requestLocation() {
        // With location services off, updates are requested through the provider and the map is
        // not moved on this tap.
        if (!currentLocationManager.isLocationEnabled()) {
            currentLocationManager.requestLocationUpdates(this, this)
        } else {
            if (PermissionUtils.hasLocationPermission(AzkargaApplication.getAppContext())) {
                // The observer stores each new location from the provider's LiveData for later
                // taps.
                currentLocationManager.getLocationLiveData().observe(this) { myLocation: Location ->
                    currentUserLocation = myLocation
                    currentUserLocation = LocationProvider.getInstance().getLocationLiveData().value!!
                }
                // The map moves only once a location has been stored, either by this observer or
                // by onLocationChanged.
                if (::currentUserLocation.isInitialized) {
                    heatmapComponentView.animateToLocation(currentUserLocation.latitude, currentUserLocation.longitude)
                }
            } else {
                // When a rationale applies, permission is requested again with request code 200.
                // Otherwise the no-GPS snackbar is shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PermissionUtils.requestLocationPermission(
                        this@HeatMapActivity,
                        200
                    )
                } else {
                    val snackBarMessage = SnackBarMessage(
                        getString(R.string.no_gps),
                        SnackBarMessage.SnackbarType.ERROR_CONEXION
                    )
                    SnackbarHelper.showSnackbarInLayout(
                        this@HeatMapActivity, snackBarMessage, binding.viewSnack
                    )
                }
            }
        }
    }


    /**
     * Initializes the views of the HeatMap activity.
     *
     * This function sets up listeners for buttons and other UI elements within the activity layout.
     * It defines actions for back button, map type button, location button, and share button.
     * It also sets the activity title using string resources.
     */
    private fun initViews(){
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.tvTitle.text = getString(R.string.heatmap)

        binding.mapOptions.btnMapType.setOnClickListener {
            heatmapComponentView.cycleMapType()
        }
        binding.mapOptions.btnMyLocation.setOnClickListener {
            requestLocation()
        }
        binding.mapOptions.btnShare.setOnClickListener {
            // Launched in lifecycleScope so the snapshot and share work is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch {
                getScreenShot()
            }
        }


    }
}

/*
 * Shows a Google map inside a child SupportMapFragment and paints a weighted heatmap of the ranked
 * recharge points over it. onViewCreated asks the child fragment for the map. onMapReady then
 * stores the map, applies the gesture and location settings, turns the ranking into weighted
 * points and adds the heat tile overlay, setting mapReady only if it reaches the end. The other
 * public methods act on the stored map, and onDestroyView clears the map's listeners and drawn
 * objects.
 */
package com.prinevio.azkarga.presentation.screen.dashboard.cards

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.dashboard.HeatMap
import com.prinevio.dependencies.clases.BaseFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.log

/**
 * Draws a heatmap of recharge points on a child map fragment. Map calls must wait for onMapReady
 * to set mMap. The heat map and the gestures flag are kept in the arguments, so a fragment the
 * system recreates still has them.
 */
class HeatmapComponentView : BaseFragment(), OnMapReadyCallback {
    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was built
     * without arguments, and the cast fails if the stored value is not a HeatMap.
     */
    private val heatMap get() = requireArguments().getSerializable("heatMap") as HeatMap
    private val gesturesEnabled get() = requireArguments().getBoolean("gesturesEnabled")

    private lateinit var mMap: GoogleMap
    private lateinit var heatmapTileProvider: HeatmapTileProvider
    /**
     * Set true only at the end of onMapReady. While it is false, enableMyLocation records its
     * request in myLocationEnabled instead of touching the map.
     */
    private var mapReady: Boolean = false
    /**
     * Indexes the mapTypes list in cycleMapType; starting at 1 means the first call moves to index
     * 2.
     */
    private var mapTypeIndex = 1
    private var myLocationEnabled: Boolean = false

    /**
     * Tipos de mapa que soporta GoogleMaps
     */
    fun cycleMapType() {
        val mapTypes = listOf(
            GoogleMap.MAP_TYPE_NONE,
            GoogleMap.MAP_TYPE_NORMAL,
            GoogleMap.MAP_TYPE_SATELLITE,
            GoogleMap.MAP_TYPE_TERRAIN,
            GoogleMap.MAP_TYPE_HYBRID
        )

        mapTypeIndex++

        if (mapTypeIndex == mapTypes.size || mapTypeIndex == 0) {
            mapTypeIndex = 1
        }

        // Throws if called before onMapReady has set mMap, since mMap is lateinit.
        mMap.mapType = mapTypes[mapTypeIndex]
    }

    /**
     * Habilita la capa de ubicación si el mapa está listo; si no, la deja pendiente
     * para cuando se cargue el mapa.
     * Requiere permisos para comprobar la ubicación precisa o aproximada
     * (ACCESS_FINE_LOCATION y ACCESS_COARSE_LOCATION).
     */
    fun enableMyLocation() {
        if (mapReady) {
            if (ActivityCompat.checkSelfPermission(
                    AzkargaApplication.getAppContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    AzkargaApplication.getAppContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without either permission the call just returns, and the location layer stays as
                // it was.
                return
            }
            mMap.isMyLocationEnabled = true
        } else {
            myLocationEnabled = true
        }
    }

    fun animateToLocation(latitude: Double, longitude: Double) {
        val target = LatLng(latitude, longitude)
        if (!this::mMap.isInitialized) {
            return
        }
        // The hidden circle only carries the radius used for the zoom below. It stays on the map
        // until mMap.clear runs.
        val circle = mMap.addCircle(
            CircleOptions()
                .center(target)
                .radius(5000.0)
        )
        circle.isVisible = false
        // Nivel de zoom entero que encuadra el radio del círculo
        val zoomLevel = (17 - log(circle.radius / 5000, 2.0)).toInt().toFloat()
        enableMyLocation()
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel))
    }

    /**
     * Toma una instantánea del mapa actual
     */
    suspend fun takeSnapshot(): Bitmap? {
        // Suspends until the map delivers the bitmap through SnapshotCallback, which resumes the
        // coroutine with that bitmap, possibly null. Calling this before onMapReady throws because
        // mMap is not yet set.
        return suspendCoroutine { continuation ->
            mMap.snapshot(SnapshotCallback(continuation))
        }
    }

    private class SnapshotCallback(
        private val continuation: Continuation<Bitmap?>
    ) : GoogleMap.SnapshotReadyCallback {
        override fun onSnapshotReady(snapshot: Bitmap?) {
            continuation.resume(snapshot)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_heatmap_component, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard covers views destroyed before onMapReady ever ran.
        if (this::mMap.isInitialized) {
            mMap.setOnCameraIdleListener(null)
            mMap.setOnMapClickListener(null)
            mMap.setOnMapLoadedCallback(null)
            mMap.setOnMarkerClickListener(null)
            mMap.clear()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Only scroll gestures follow the flag; zoom and the other gestures keep the map's
        // defaults.
        googleMap.uiSettings.isScrollGesturesEnabled = gesturesEnabled
        mMap.uiSettings.isMyLocationButtonEnabled = false

        if (ActivityCompat.checkSelfPermission(
                AzkargaApplication.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                AzkargaApplication.getAppContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without location permission the method ends here, so no heatmap is drawn and
            // mapReady stays false.
            return
        }
        mMap.isMyLocationEnabled = myLocationEnabled

        val list = arrayListOf<LatLng>()
        if (heatMap.rechargesRanking.isNullOrEmpty()) return
        // Cada punto se repite tantas veces como su valor para ponderar el mapa de calor
        heatMap.rechargesRanking!!.forEach { ranking ->
            val count = ranking?.value?.toInt() ?: return@forEach
            repeat(count) {
                list.add(LatLng(ranking!!.latitude, ranking.longitude))
            }
        }
        // The heatmap builder rejects an empty point list, so a ranking whose values all truncate
        // to zero ends here with mapReady still false.
        if (list.isEmpty()) return

        heatmapTileProvider =
            HeatmapTileProvider.Builder().data(list).build()

        val overlay = TileOverlayOptions()
        mMap.addTileOverlay(overlay.tileProvider(heatmapTileProvider))

        val startZoomLevel = 4.0f
        // The camera starts at this fixed center and zoom 4, not at the data points.
        val center = LatLng(40.0, -3.7)

        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(center, startZoomLevel)
        )

        mapReady = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.heatMap) as SupportMapFragment)
            .getMapAsync(this)
    }

    companion object {
        fun newInstance(heatMap: HeatMap, gesturesEnabled: Boolean): HeatmapComponentView {
            // These keys must match the getters above.
            val args = Bundle().apply {
                putSerializable("heatMap", heatMap)
                putBoolean("gesturesEnabled", gesturesEnabled)
            }
            return HeatmapComponentView().apply { arguments = args }
        }
    }
}

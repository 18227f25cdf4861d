/*
 * Draws a map of regions from a bundled GeoJSON file, filling each region whose communityId
 * appears in the badge's community list and placing a marker on it. The communities arrive in the
 * intent as a serialized Badge. When getMapAsync calls back, onMapReady sets the camera and style,
 * loads the layer, and then installs the marker click handler. The same GeoJSON is parsed twice:
 * once into the map layer, and once through Gson into geoJson, which the click handler uses for
 * each region's center and zoom. Tapping a marker zooms to that region and opens
 * ExplorerBadgeBottomSheetFragment for its community.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.data.model.community.BadgeMapGeoJsonModel
import com.prinevio.azkarga.data.model.community.Community
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppBaseActivity
import unnamed.MapBinding

class ExplorerBadgeMapActivity :
    AppBaseActivity(),
    OnMapReadyCallback {
    companion object {}

    lateinit var binding: MapBinding

    /**
     * Assigned in loadGeoJsonLayer. The marker click handler reads it, so the layer must be loaded
     * before markers can be tapped, or the lateinit access throws.
     */
    lateinit var geoJson: BadgeMapGeoJsonModel

    private var communities: List<Community?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = MapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // The cast throws if the extra is missing or is not a Badge. A null community list leaves
        // every region unmatched.
        communities = (intent.getSerializableExtra("bundle_explorer_communities_data") as Badge).communities
        setupInsets()
        setupViews()
    }

    private fun setupInsets() {
        // Edge-to-edge lets content draw under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) {
                view,
                insets,
            ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom,
            )
            insets
        }
    }

    private fun setupViews() {
        binding.imageView.setOnClickListener {
            finish()
        }
        // MapView needs the activity to forward its lifecycle calls. Passing null means no saved
        // map state is restored.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity, the reverse of the order used in onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        configureMap(googleMap)
        loadGeoJsonLayer(googleMap)
        setupMarkerClickListener(googleMap)
    }

    private fun configureMap(map: GoogleMap) {
        map.uiSettings.isScrollGesturesEnabled = true
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false

        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(37.86123, -6.71484),
                4.58749f,
            ),
        )

        // Parsing the raw text as a JSON array first makes malformed style JSON throw here, before
        // it reaches MapStyleOptions.
        resources.openRawResource(R.raw.style_without_pois)
            .bufferedReader().use { it.readText() }
            .let { JSONArray(it).toString() }
            .let { map.setMapStyle(MapStyleOptions(it)) }
    }

    fun loadGeoJsonLayer(map: GoogleMap) {
        resources.openRawResource(R.raw.explorer_badge_map_communities)
            .bufferedReader().use { it.readText() }
            .let { JSONObject(it) }
            .also {
                // This copy lets the click handler look up region centers and zoom levels by
                // communityId.
                geoJson = Gson().fromJson(it.toString(), BadgeMapGeoJsonModel::class.java)
            }
            .let { GeoJsonLayer(map, it) }
            .apply {
                // Features are matched to communities on the communityId property. A match gets
                // the green fill and a marker; any other feature gets a transparent fill with the
                // same stroke. A community with no feature in the file gets no marker.
                features.forEach { feature ->
                    val matchedCommunity =
                        communities?.find { community ->
                            community?.communityId == feature.getProperty(
                                "communityId",
                            )
                        }

                    if (matchedCommunity != null) {
                        feature.polygonStyle = createPolygonStyle(true)
                        addCommunityMarker(map, matchedCommunity)
                    } else {
                        feature.polygonStyle = createPolygonStyle(false)
                    }
                }
            }
            .addLayerToMap()
    }

    fun createPolygonStyle(hasValidCommunity: Boolean): GeoJsonPolygonStyle =
        GeoJsonPolygonStyle().apply {
            strokeColor = getColor(R.color.ExplorerBadgeExplorerGreenStroke)
            strokeWidth = 1.5f
            fillColor =
                if (hasValidCommunity) {
                    getColor(R.color.ExplorerBadgeExplorerGreenFill)
                } else {
                    getColor(R.color.ExplorerBadgeExplorerTransparentFill)
                }
        }

    fun addCommunityMarker(
        map: GoogleMap,
        communityInfo: Community,
    ) {
        // Missing coordinates default to 0.0, placing the marker at latitude and longitude zero.
        // The Community is stored as the tag so the click handler can recover it.
        map.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        communityInfo.latitude ?: 0.0,
                        communityInfo.longitude ?: 0.0,
                    ),
                )
                .icon(createMarkerIcon()),
        )?.tag = communityInfo
    }

    fun createMarkerIcon(): BitmapDescriptor =
        ContextCompat.getDrawable(this, R.drawable.hssuicontentchargermap)?.apply {
            // Bounds must be set before drawing, so the drawable covers the whole bitmap created
            // at its intrinsic size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }.let { drawable ->
            Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0,
                Bitmap.Config.ARGB_8888,
            ).apply {
                drawable?.draw(Canvas(this))
            }.let { BitmapDescriptorFactory.fromBitmap(it) }
        }

    fun setupMarkerClickListener(map: GoogleMap) {
        map.setOnMarkerClickListener { marker ->
            val model = marker.tag as Community
            // With no matching feature, the camera stays where it is, but the sheet still opens.
            geoJson.features.find { it.properties.communityId == model.communityId }
                ?.let { feature ->
                    marker.hideInfoWindow()
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                feature.properties.regionCenterCoordinates.latitude.toDouble(),
                                feature.properties.regionCenterCoordinates.longitude.toDouble(),
                            ),
                            feature.properties.defaultZoom.toFloat(),
                        ),
                    )
                }

            ExplorerBadgeBottomSheetFragment.newInstance(model).show(
                supportFragmentManager,
                "explorer_badge_bottom_sheet",
            )

            // Returning true consumes the click, so the map's default behaviour of centering on
            // the marker and showing its info window does not run.
            true
        }
    }

}

/*
 * Shows one badge in an expanded bottom sheet: its image, title, description, three levels with
 * earned styling, an earned label and, when the badge lists communities, a map with those regions
 * highlighted. onCreateDialog inflates the binding, expands the sheet and runs setupViews, which
 * fills every section from the badge read out of the fragment arguments. The map is created only
 * in setupMap, and the mapCreated flag lets the lifecycle overrides forward calls to the MapView
 * only after that. Sharing is offered only for earned badges: a tap loads the image through
 * BadgeImageTarget, which renders a card and calls back into shareImage.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FragmentMapBinding
import com.bumptech.glide.request.RequestOptions

/**
 * The badge is kept in the arguments, so a sheet the system recreates still has it.
 */
class CommunityBottomSheetBadgeInfoFragment : BaseBottomSheetDialogFragment(), OnMapReadyCallback {
    /**
     * Set in onAttach so Glide and the colour and drawable lookups have a Context; reading it
     * before attachment throws because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * Read from the arguments on every access, so it depends on the bundle built by newInstance;
     * without a "badge" entry the cast to Badge fails.
     */
    val badge get() = requireArguments().getSerializable("badge") as Badge
    private lateinit var binding: FragmentMapBinding
    /**
     * True only between setupMap and onDestroyView, so a sheet without communities never forwards
     * lifecycle calls to a MapView whose onCreate was not called.
     */
    private var mapCreated = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Content is set here so the binding exists before setupViews runs; the parent of the root is
     * the sheet container, which BottomSheetBehavior needs in order to force the expanded state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = FragmentMapBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val view = binding.root.parent as View
        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
        setupViews()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (mapCreated) binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (mapCreated) binding.mapView.onResume()
    }

    override fun onPause() {
        if (mapCreated) binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        if (mapCreated) binding.mapView.onStop()
        super.onStop()
    }

    /**
     * Destroys the map and clears the flag, so a later view of the same fragment starts from an
     * uncreated map.
     */
    override fun onDestroyView() {
        if (mapCreated) {
            binding.mapView.onDestroy()
            mapCreated = false
        }
        super.onDestroyView()
    }

    /**
     * Runs once, from onCreateDialog; the map and the share button appear only when the badge data
     * calls for them.
     */
    private fun setupViews() {
        adjustBottomSheetHeight()
        loadBadgeImage()
        bindTitleAndDescription()
        bindLevelTexts()
        setupCommunities()
        setupShareButtonIfEarned()
    }

    // Caps the scroll content so the sheet never grows past the screen height
    fun adjustBottomSheetHeight() {
        // The limit is the full device height less 78 pixels, taken from the system display
        // metrics rather than from the window.
        val dialogHeight = Resources.getSystem().displayMetrics.heightPixels - 78
        binding.scrollContent.viewTreeObserver.addOnPreDrawListener { adjustSheetHeight(dialogHeight) }
    }

    /**
     * Runs before every draw of the scroll content because the listener is never removed. It only
     * ever shrinks the view: content 2000 px tall with a 1800 px screen is clamped to 1722.
     * Returning true lets the draw go ahead.
     */
    private fun adjustSheetHeight(dialogHeight: Int): Boolean {
        if (binding.scrollContent.height > dialogHeight) {
            binding.scrollContent.layoutParams.height = dialogHeight
            binding.scrollContent.requestLayout()
        }
        return true
    }

    fun loadBadgeImage() {
        val imageBadge = badge.imageBadge
        if (imageBadge != null) {
            Glide.with(context).load(imageBadge).apply(RequestOptions().fitCenter()).into(binding.badgeImage)
        }
    }

    fun setupShareButtonIfEarned() {
        if (badge.earnedBadge == true) {
            showShareButton()
        }
    }

    fun showShareButton() {
        binding.headerLayout.setVisibility(View.VISIBLE)
        binding.headerLayout.setOnClickListener { onBadgeImageClick(it) }
    }

    private fun onBadgeImageClick(v: View) {
        // Loads the badge image again as a Bitmap; rendering and sharing happen in the target once
        // the load completes.
        Glide.with(requireContext()).asBitmap().load(badge.imageBadge).into(BadgeImageTarget(this))
    }

    fun bindTitleAndDescription() {
        binding.titleText.setText(badge.badgeTitle)
        binding.subtitleText.setText(badge.badgeDescription?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
    }

    /**
     * Levels are read at indices 1 to 3, one row each; a missing array or entry leaves that row's
     * text empty, and descriptions are parsed as HTML.
     */
    fun bindLevelTexts() {
        binding.level1Title.setText(badge.levels?.get(1)?.title ?: "")
        binding.level2Title.setText(badge.levels?.get(2)?.title ?: "")
        binding.level3Title.setText(badge.levels?.get(3)?.title ?: "")
        binding.level1Description.setText(badge.levels?.get(1)?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "")
        binding.level2Description.setText(badge.levels?.get(2)?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "")
        binding.level3Description.setText(badge.levels?.get(3)?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "")
        updateEarnedLabel()
        // Runs after the descriptions above are set, so earned levels get their
        // descriptionAchieved text in place of the plain description.
        applyLevelStyles()
    }

    /**
     * Picks one of three texts: the earned date when the badge is earned and has one, otherwise
     * the id of an earned level, otherwise level 0 with the none background and text colour.
     */
    fun updateEarnedLabel() {
        binding.earnedLabel.setVisibility(View.VISIBLE)
        if (badge.earnedBadge == true) {
            val dataEarned = badge.dataEarned
            if (!dataEarned.isNullOrEmpty()) {
                binding.earnedLabel.setText(getString(R.string.community_badge_earned_on, badge.dataEarned))
                return
            }
        }
        // Takes the first earned level in array order, so with levels 1 and 2 earned the label
        // shows level 1's id.
        val earnedLevel = badge.levels?.let { it.toList() }?.firstOrNull { it != null && it.earned == true }
        if (earnedLevel != null) {
            binding.earnedLabel.setText(getString(R.string.community_badge_level, earnedLevel.levelId.toString()))
            return
        }
        binding.earnedLabel.setBackgroundResource(R.drawable.bg_badge_level_none)
        binding.earnedLabel.setTextColor(ContextCompat.getColor(context, R.color.badge_level_none_text))
        binding.earnedLabel.setText(getString(R.string.community_badge_level, "0"))
    }

    /**
     * Each earned level marks its own row as earned, with a check icon and achieved text, and
     * colours the next row's title and marker as the next target, filling the connector between
     * them. Level 3 has no next row, so it only marks itself.
     */
    fun applyLevelStyles() {
        val levels = badge.levels
        if (levels != null) {
            val bronze = levels[1]
            if (bronze != null && bronze.earned == true) {
                binding.level1Marker.setBackgroundResource(R.drawable.bg_badge_level_earned)
                binding.level1EarnedIcon.setVisibility(View.VISIBLE)
                binding.level1Marker.setText("")
                binding.level1Title.setTextColor(ContextCompat.getColor(context, R.color.company_limit_link))
                binding.level2Title.setTextColor(ContextCompat.getColor(context, R.color.company_limit_link))
                binding.level1Connector.setBackgroundResource(R.color.badge_level_connector_earned)
                binding.level2Marker.setBackgroundResource(R.drawable.bg_badge_level_next)
                binding.level2Marker.setTextColor(ContextCompat.getColor(context, R.color.link_text_green))
                binding.level1Description.setText(badge.levels?.get(1)?.descriptionAchieved ?: "")
            }
            val silver = levels[2]
            if (silver != null && silver.earned == true) {
                binding.level2Marker.setBackgroundResource(R.drawable.bg_badge_level_earned)
                binding.level2EarnedIcon.setVisibility(View.VISIBLE)
                binding.level2Marker.setText("")
                binding.level3Title.setTextColor(ContextCompat.getColor(context, R.color.company_limit_link))
                binding.level2Connector.setBackgroundResource(R.color.badge_level_connector_earned)
                binding.level3Marker.setBackgroundResource(R.drawable.bg_badge_level_next)
                binding.level3Marker.setTextColor(ContextCompat.getColor(context, R.color.link_text_green))
                binding.level2Description.setText(badge.levels?.get(2)?.descriptionAchieved ?: "")
            }
            val gold = levels[3]
            if (gold == null || gold.earned != true) {
                return
            }
            binding.level3Marker.setBackgroundResource(R.drawable.bg_badge_level_earned)
            binding.level3EarnedIcon.setVisibility(View.VISIBLE)
            binding.level3Marker.setText("")
            binding.level3Description.setText(badge.levels?.get(3)?.descriptionAchieved ?: "")
        }
    }

    /**
     * With no communities the map is hidden and nested scrolling is turned off on the scroll
     * content; otherwise the map and its buttons are set up and nested scrolling is turned on.
     */
    fun setupCommunities() {
        if (badge.communities.isNullOrEmpty()) {
            binding.mapContainer.setVisibility(View.GONE)
            binding.scrollContent.setNestedScrollingEnabled(false)
        } else {
            setupMap()
            setupButtons()
        }
    }

    fun setupMap() {
        binding.mapContainer.setVisibility(View.VISIBLE)
        // No saved state is passed, so the map starts fresh each time; mapCreated is set right
        // after so the lifecycle overrides begin forwarding.
        binding.mapView.onCreate(null)
        mapCreated = true
        binding.mapView.getMapAsync(this)
        binding.scrollContent.setNestedScrollingEnabled(true)
    }

    fun setupButtons() {
        // One intent carrying the whole badge serves both the card and the details button, each of
        // which dismisses the sheet before starting the activity.
        val intent = Intent(context, ExplorerBadgeMapActivity::class.java)
        intent.putExtra("bundle_explorer_communities_data", badge)
        binding.cardView.setOnClickListener { onExplorerClick(intent, it) }
        binding.detailsButton.setOnClickListener { onDetailsClick(intent, it) }
    }

    private fun onExplorerClick(intent: Intent, v: View) {
        dismiss()
        startActivity(intent)
    }

    private fun onDetailsClick(intent: Intent, v: View) {
        dismiss()
        startActivity(intent)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.setScrollGesturesEnabled(true)
        googleMap.uiSettings.setZoomGesturesEnabled(true)
        googleMap.uiSettings.setTiltGesturesEnabled(false)
        googleMap.uiSettings.setRotateGesturesEnabled(false)
        // Fixed starting camera at zoom 4.2, the same whatever communities the badge has.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.0622, -3.7038), 4.2f))
        // The raw style text is parsed as a JSON array first, so a malformed file throws here
        // before any style is applied.
        val style = resources.openRawResource(R.raw.style_without_pois).bufferedReader().use { it.readText() }
        val json = JSONArray(style)
        googleMap.setMapStyle(MapStyleOptions(json.toString()))
        loadCommunityPolygons(googleMap)
    }

    // Highlights every region that belongs to one of the badge's communities and pins a marker on it
    private fun loadCommunityPolygons(map: GoogleMap) {
        val mapData = resources.openRawResource(R.raw.explorer_badge_map_communities).bufferedReader().use { it.readText() }
        val layer = GeoJsonLayer(map, JSONObject(mapData))
        for (point in layer.features) {
            // Matches a map feature to a community by comparing the feature's communityId property
            // with the community's id; features with no match are still drawn, with the plain
            // fill.
            val community = badge.communities?.firstOrNull { it?.communityId == point.getProperty("communityId") }
            if (community != null) {
                point.setPolygonStyle(createPolygonStyle(true))
                // A missing latitude or longitude falls back to 0.0.
                addCommunityMarker(map, LatLng(community.latitude ?: 0.0, community.longitude ?: 0.0), point.getProperty("communityId"))
                continue
            }
            point.setPolygonStyle(createPolygonStyle(false))
        }
        layer.addLayerToMap()
        map.setOnMarkerClickListener { onMarkerClick(it) }
    }

    /**
     * Returning true consumes the click, so the map skips its default marker handling.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    fun addCommunityMarker(map: GoogleMap, location: LatLng, id: String) {
        val marker = map.addMarker(MarkerOptions().position(location).icon(createMarkerIcon()))
        marker?.setTag(id)
    }

    /**
     * Draws the drawable at its intrinsic size into a bitmap, because map markers take a
     * BitmapDescriptor rather than a Drawable.
     */
    private fun createMarkerIcon(): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_community_marker)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        val bitmap = Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Selected and unselected features differ only in fill colour; the stroke colour and the 1.5
     * width are shared.
     */
    private fun createPolygonStyle(isSelected: Boolean): GeoJsonPolygonStyle {
        val style = GeoJsonPolygonStyle()
        style.setStrokeColor(ContextCompat.getColor(context, R.color.link_text_green))
        style.setStrokeWidth(1.5f)
        style.setFillColor(if (isSelected) ContextCompat.getColor(context, R.color.plan_status_in_use_background) else ContextCompat.getColor(context, R.color.community_area_fill))
        return style
    }

    fun shareImage(context: Context, imagePath: String) {
        // The authority must match a FileProvider declared for the app whose paths include the
        // files directory where BadgeImageTarget saved the PNG; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "es.prinevio.recargaverde.provider", File(imagePath))
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.setType("image/png")
        shareIntent.putExtra("android.intent.extra.STREAM", uri)
        // Lets the chosen receiving app read the content URI without needing any storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, ContextCompat.getString(context, R.string.community_badge_share_title)))
    }

    companion object {
        /**
         * Stores the badge under the same key that the badge getter reads.
         */
        fun newInstance(badge: Badge): CommunityBottomSheetBadgeInfoFragment {
            val args = Bundle().apply { putSerializable("badge", badge) }
            return CommunityBottomSheetBadgeInfoFragment().apply { arguments = args }
        }
    }
}

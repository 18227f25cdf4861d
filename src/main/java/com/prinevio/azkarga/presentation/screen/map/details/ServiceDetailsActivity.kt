package com.prinevio.azkarga.presentation.screen.map.details

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.Periods
import com.prinevio.azkarga.domain.model.Places
import com.prinevio.azkarga.domain.model.PriceLevel
import com.prinevio.azkarga.domain.model.RegularOpeningHours
import java.net.URL
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import unnamed.AppBaseActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ActivityServiceDetailsBinding
import unnamed.PriceFormatter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SimilarServicesAdapter
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.TextFormatter
import unnamed.ScreenViewModelFactory

/**
 * Service details screen for nearby places.
 *
 * Displays selected place details, opening status, contact information and
 * similar services from the same category.
 */
class ServiceDetailsActivity : AppBaseActivity() {

    companion object {}

    //region Properties
    lateinit var binding: ActivityServiceDetailsBinding

    lateinit var uiState: ScreenViewModelFactory

    //Nearby place selected from the previous screen.
    private var selectedPlace: Places? = null

    //Prefix for opening Google Maps directions
    private val directionsUrlPrefix =
        "https://www.google.com/maps/dir/?api=1&destination="

    //Suffix for opening Google Maps directions
    private val directionsUrlSuffix =
        "&travelmode=walking"

    //Format used to open the phone dialer.
    private val dialUrlFormat = "tel:%s"

    private var nearbyPlaces = ArrayList<Places>()
    private lateinit var viewPagerAdapter: SimilarServicesAdapter
    //endregion

    //region Lifecycle methods
    /**
     * Initializes the activity, loads the selected place and applies edge-to-edge support.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        loadPlaceFromIntent()
        setupEdgeToEdge()
    }
    //endregion

    //region Setup methods
    private fun setupEdgeToEdge() {
        applyEdgeToEdge(R.color.blue_light70, binding.getRoot(), binding.toolbar)
    }

    /**
     * Sets up the back, close and action button click listeners.
     */
    private fun setupClickListeners() {
        // Underlined so the text reads as a tappable link.
        binding.statusText.paintFlags = binding.statusText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.statusText.setOnClickListener(this::onBackClicked)
        binding.topIcon.setOnClickListener(this::onCloseClicked)
        binding.actionButton.setOnClickListener(this::finishWithResult)

    }

    /**
     * Handles back navigation from the details screen.
     */
    fun onBackClicked(view: View?) {
        onBackPressed()
    }

    /**
     * Closes the details screen.
     */
    fun onCloseClicked(view: View?) {
        onBackPressed()
    }

    /**
     * Returns to the previous screen with an OK result.
     */
    fun finishWithResult(view: View?) {
        val resultIntent = Intent()
        // The result intent carries no extras. RESULT_OK alone signals the action to the caller.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Binds place rating information when available.
     */
    private fun bindRating() {
        binding.ratingSection.ratingLayout.visibility = View.GONE
        selectedPlace?.let { place ->
            if (place.rating != null && place.userRatingCount != null) {
                binding.ratingSection.ratingLayout.visibility = View.VISIBLE
                binding.linearLayoutOne.visibility = View.VISIBLE
                binding.ratingSection.ratingText.setText(
                    TextFormatter.concat(
                        PriceFormatter.format(place.rating!!.toDouble()),
                        " ",
                        "(",
                        PriceFormatter.format(place.userRatingCount!!),
                        ")"
                    )
                )
            }
        }
    }

    /**
     * Populates the whole details screen for the currently selected place.
     */
    private fun populateDetails() {
        setupClickListeners()
        bindHeader()
        bindRating()
        bindDirectionsLink()
        bindPriceLevel()
        updateHoursVisibility()
        bindSimilarServices()
        showLoadingState()
        bindOpeningHours()
        bindPhone()
        bindWebsite()
        bindGoogleMapsLink()
    }

    /**
     * Retry action linked to the snack bar.
     */
    fun onSnackBarRetryClicked(view: View) {

    }

    /**
     * Loads the selected place from intent extras and updates the screen state.
     */
    private fun loadPlaceFromIntent() {
        if (intent.extras != null) {
            binding.emptyStateContainer.emptyState.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
            // Both extras must be present once any extras exist. A missing "nearby" or "nearby
            // list" value makes the non-null cast throw.
            selectedPlace =
                intent.extras?.getSerializable("nearby") as Places
            nearbyPlaces =
                intent.extras?.getSerializable("nearby list") as ArrayList<Places>
            populateDetails()
        } else {
            binding.emptyStateContainer.emptyState.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.GONE
        }
    }

    /**
     * Converts nullable integer hour and minute values to [LocalTime].
     */
    private fun toLocalTime(hour: Int?, minute: Int?): LocalTime? {
        // Returns null unless both parts are present. Out-of-range values throw from LocalTime.of.
        return if (hour != null && minute != null) LocalTime.of(hour, minute) else null
    }

    /**
     * Opens the walking-directions URL when it is a valid web link.
     */
    fun openDirections(view: View?) {
        // With a location of 40.0, -3.0 this builds "…destination=40.0,-3.0&travelmode=walking". A
        // missing location puts the text "null" in both places.
        val directionsUri = TextFormatter.concat(
            directionsUrlPrefix,
            selectedPlace?.location?.latitude.toString(),
            ",",
            selectedPlace?.location?.longitude.toString(),
            directionsUrlSuffix
        )
        val uri = directionsUri.toUri()
        // The link opens only when the built text matches Android's web URL pattern. Otherwise the
        // error snack bar is shown.
        if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            showErrorSnackBar()
        }
    }

    /**
     * Populates the top section of the details screen with place imagery and metadata.
     */
    private fun bindHeader() {
        val density = applicationContext.resources.displayMetrics.density
        // Corner radius and minimum height are in dp. At density 2.75 the radius is 44 px and the
        // minimum height 495 px.
        val roundedCornerPx = 16 * density
        binding.avatarImage.minimumHeight = (180 * density).toInt()

        if (selectedPlace?.photoUri != null) {
            binding.avatarImage.visibility = View.VISIBLE
            Glide.with(this)
                .load(selectedPlace?.photoUri)
                .transform(CenterCrop(), RoundedCorners(roundedCornerPx.toInt()))
                .into(binding.avatarImage)
        } else {
            Glide.with(this).clear(binding.avatarImage)
            binding.avatarImage.visibility = View.GONE
        }
        if (selectedPlace?.displayName != null) {
            binding.valueText12.text =
                selectedPlace?.displayName
        }
        if (selectedPlace?.primaryType != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedPlace?.primaryType
        }
        if (selectedPlace?.regularOpeningHours != null) {
            val hours = selectedPlace?.regularOpeningHours
            val values = arrayOf<Any?>(
                hours?.nextCloseTime,
                hours?.nextOpenTime,
                hours?.openNow,
                if (hours!!.periods.isNotEmpty()) hours.periods else null,
                if (hours.weekdayDescriptions.isNotEmpty()) hours.weekdayDescriptions else null
            )
            // The place has hours when any field is non-null or either list is non-empty. openNow
            // = false still counts. The same test appears in updateHoursVisibility and
            // bindOpeningHours.
            val nonNullValues = values.filterNotNull()
            if (nonNullValues.isNotEmpty()) {
                // The null check above guarantees regularOpeningHours is present here.
                showOpenStatus(selectedPlace?.regularOpeningHours!!)
            } else {
                binding.iconImage.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }
        if (selectedPlace?.distanceMeters != null) {
            binding.valueText10.text = getString(
                R.string.meters_away,
                PriceFormatter.format(selectedPlace!!.distanceMeters!!.toDouble())
            )
        }
    }

    /**
     * Opens the Google Maps URL when it is a valid web link.
     */
    fun openMapUrl(mapUrl: String, view: View?) {
        // The pattern check runs before the empty check, so only matching, non-empty URLs are
        // opened.
        if (Patterns.WEB_URL.matcher(mapUrl).matches()) {
            if (mapUrl.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, mapUrl.toUri()))
            }
        } else {
            showErrorSnackBar()
        }
    }

    /**
     * Opens the phone dialer with the selected place phone number.
     */
    fun dialPhone(number: String, view: View?) {
        val intent = Intent(Intent.ACTION_DIAL)
        // "tel:%s" puts the number after the scheme, so "900 000 000" becomes "tel:900 000 000".
        // ACTION_DIAL only pre-fills the dialer and does not place the call.
        String.format(this.dialUrlFormat, number).also {
            val url = it
            intent.setData(url.toUri())
            startActivity(intent)
        }
    }

    /**
     * Opens the selected place website when the URL is valid.
     */
    fun openWebsite(strUrl: String, view: View?) {
        if (Patterns.WEB_URL.matcher(strUrl).matches()) {
            if (strUrl.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, strUrl.toUri()))
            }
        } else {
            showErrorSnackBar()
        }
    }

    //region Date/time formatting helpers

    /**
     * Checks whether the time falls inside the period, wrapping past midnight when needed.
     */
    private fun isOpenAt(
        localTime: LocalTime,
        openTime: LocalTime,
        closeTime: LocalTime,
        isCloseTimeNextDay: Boolean
    ): Boolean {
        // A period that wraps past midnight counts as open from the open time to the end of the
        // day, or before the close time. With 22:00 to 02:00, both 23:30 and 01:00 are open. The
        // close minute is excluded when wrapping and included otherwise.
        return if (isCloseTimeNextDay) (localTime >= openTime) || (localTime < closeTime)
        else (localTime >= openTime) && (localTime <= closeTime)
    }

    /**
     * Updates the details screen with the similar service selected by the user.
     */
    private fun onClickSimilarServicesCard(placeName: String) {
        // Places are matched by display name. With duplicate names the first one wins, and with no
        // match the place becomes null.
        selectedPlace = nearbyPlaces.firstOrNull { placeName == it.displayName }
        // Rebinding runs every binder again, including the click listeners, for the newly chosen
        // place.
        populateDetails()
        // Jumps to the top so the new place's header is in view.
        binding.scrollContainer.scrollTo(0, 0)
    }

    /**
     * Shows the opening status icon and text for the given opening hours.
     */
    private fun showOpenStatus(regularHours: RegularOpeningHours) {
        binding.iconImage.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.text = buildOpenStatusText(regularHours)
    }

    /**
     * Shows a generic error snack bar with a retry action.
     */
    private fun showErrorSnackBar() {
        val message = "Se ha producido un error. Por favor vuelve a intentarlo más tarde."
        val actionText = ContextCompat.getString(this, R.string.reintentar)

        val snackBarMessage = SnackBarMessage(
            message = message,
            tipo = SnackBarMessage.SnackbarType.ERROR,
            actionText = actionText,
            positiveClick = {
                onSnackBarRetryClicked(it)
            }
        )
        // Show the snackbar in a layout at the bottom
        val containerView = binding.viewSnackBar
        SnackbarHelper.showSnackbarInLayout(this, snackBarMessage, containerView)
    }

    /**
     * Highlights the status keyword and applies the requested status color to the full text.
     */
    private fun highlightKeyword(
        fullText: CharSequence,
        color: Int,
        keyword: String
    ): SpannableString {
        val spannable = SpannableString(fullText)

        // Set base color for entire text
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.black)),
            0,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set keyword color for specific segment
        val start = fullText.indexOf(keyword)
        // indexOf gives -1 when the keyword is absent, and the text then keeps only the base
        // color.
        if (start != -1) {
            // Added after the base span, so the keyword color is drawn over the black.
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
    //endregion

    //region Time-of-day helpers
    /**
     * Formats an ISO date-time as local `HH:mm`, adding the weekday when it is not today.
     * Returns an empty string when the value cannot be parsed.
     */
    private fun formatTimeWithDay(isoTime: String, days: Array<Int>): String {
        return try {
            // ZonedDateTime.parse requires an offset or zone in the text. The instant is moved to
            // the device zone, so 22:00 UTC shows as 00:00 on a UTC+2 device, falls on the next
            // day and gets the weekday appended.
            val zonedDateTime =
                ZonedDateTime.parse(isoTime).withZoneSameInstant(ZoneId.systemDefault())
            var result = zonedDateTime.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
            val currentDate = ZonedDateTime.now().toLocalDate()
            val isOtherDay = zonedDateTime.toLocalDate().isEqual(currentDate).not()
            // ISO weekdays run Monday=1 to Sunday=7, so `% 7` turns Sunday into 0 to match `days`,
            // which starts at Sunday. Sunday gives days[0], Monday gives days[1].
            if (isOtherDay) result = result + " " + getString(days[zonedDateTime.dayOfWeek.value % 7])
            return result
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Formats an open or close period time using the `HH:mm` pattern.
     */
    private fun formatPeriodTime(period: Periods, isForClosing: Boolean): String {
        var time: LocalTime
        var result: String = ""
        if (isForClosing) {
            if (period.close == null) return result
            // A missing hour or minute returns an empty string. Present values outside 0–23 or
            // 0–59 make LocalTime.of throw, and nothing here catches it.
            time = LocalTime.of(period.close!!.hour ?: return "", period.close!!.minute ?: return "")
        } else {
            if (period.open == null) return result

            time = LocalTime.of(period.open!!.hour ?: return result, period.open!!.minute ?: return result)
        }
        result = time.format(DateTimeFormatter.ofPattern("HH:mm"))
        return result
    }
    //endregion

    //region Opening-status helpers
    /**
     * Builds the opening status text for the given opening hours.
     */
    fun buildOpenStatusText(regularHours: RegularOpeningHours): SpannableString {
        val now = ZonedDateTime.now()
        val days = arrayOf(
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
        )

        // Same `% 7` index as the weekday names: Sunday reads entry 0 and Saturday entry 6. A list
        // shorter than that index gives null, so the closed check below is skipped.
        val currentDayText = regularHours.weekdayDescriptions
            .getOrNull(now.dayOfWeek.value % 7)


        // Case-insensitive prefix match. When the day's description starts with the closed text,
        // only that keyword is shown and no time is computed.
        if (currentDayText?.startsWith(getString(R.string.closed_now), true) == true) {
            val closedKeyword = getString(R.string.closed_now)
            return highlightKeyword(
                closedKeyword,
                ContextCompat.getColor(this, R.color.orange_dark),
                closedKeyword
            )
        }

        val currentTime = now.toLocalTime()
        // The first period containing the current time wins. Periods missing an hour or minute are
        // skipped. With no match, only the fallback text below applies.
        val currentPeriod = regularHours.periods.firstOrNull {
            val openTime = toLocalTime(it?.open?.hour, it?.open?.minute)
            val closeTime = toLocalTime(it?.close?.hour, it?.close?.minute)
            if (openTime == null || closeTime == null) return@firstOrNull false
            // The close falls on the next day when the period's days differ or the close time is
            // earlier than the open time. Friday 20:00 to Saturday 01:00 and 20:00 to 01:00 on the
            // same day both wrap.
            val isClosingForNextDay =
                it?.close?.day != it?.open?.day || closeTime.isBefore(openTime)
            isOpenAt(currentTime, openTime, closeTime, isClosingForNextDay)
        }

        val (text, color, keyword) = if (regularHours.openNow == true) {
            // Order of sources: the formatted nextCloseTime, then the matching period's close,
            // then "". A parse failure returns "", not null, so the period fallback is not reached
            // in that case.
            val time = regularHours.nextCloseTime?.let { formatTimeWithDay(it, days) }
                ?: currentPeriod?.let { formatPeriodTime(it, true) } ?: ""
            val status = getString(R.string.open_until, time)
            Triple(
                Html.fromHtml(status.replace("-", "·"), Html.FROM_HTML_MODE_LEGACY),
                ContextCompat.getColor(this, R.color.text_success),
                getString(R.string.available)
            )
        } else {
            // Mirrors the open branch, using nextOpenTime and the period's open time.
            val time = regularHours.nextOpenTime?.let { formatTimeWithDay(it, days) }
                ?: currentPeriod?.let { formatPeriodTime(it, false) } ?: ""
            val status = getString(R.string.open_at, time)
            Triple(
                Html.fromHtml(status.replace("-", "·"), Html.FROM_HTML_MODE_LEGACY),
                ContextCompat.getColor(this, R.color.orange_dark),
                getString(R.string.unavailable)
            )
        }
        return highlightKeyword(text, color, keyword)
    }
    //endregion

    //region View-specific binders
    private fun bindDirectionsLink() {
        binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.priceText.setOnClickListener { view: View ->
            openDirections(view)
        }
    }

    /**
     * Updates the pager content with nearby places that share the selected place category,
     * excluding the selected place itself.
     */
    private fun bindSimilarServices() {
        // Keeps places with the same primaryType but a different id, so the current place is never
        // offered as similar to itself.
        val similarPlaces =
            nearbyPlaces.filter { it.primaryType == selectedPlace?.primaryType }
                .filter { it.id != selectedPlace?.id }
        if (similarPlaces.isNotEmpty()) {
            binding.similarServicesLayout.visibility = View.VISIBLE
        }

        // A new adapter is built on each rebind so the pager reflects the new selection.
        viewPagerAdapter = SimilarServicesAdapter(this, ::onClickSimilarServicesCard)
        viewPagerAdapter.submitList(similarPlaces)
        binding.viewPager.adapter = viewPagerAdapter
        binding.pageIndicator.setViewPager(binding.viewPager)
        // A page indicator is pointless with zero or one page.
        if (similarPlaces.size < 2) {
            binding.pageIndicator.visibility = View.GONE
        }
        // Returns to the first card without animation after rebinding.
        binding.viewPager.setCurrentItem(0, false)
    }
    //endregion

    //region Loading-state setup
    private fun showLoadingState() {
        binding.valueText11.visibility = View.VISIBLE
        binding.valueText11.text = getString(R.string.loading) + "..."
        binding.valueText2.paintFlags = binding.valueText2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.valueText4.paintFlags = binding.valueText4.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.captionText.paintFlags =
            binding.captionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.valueText3.paintFlags = binding.valueText3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Hides the loading label when the place has no opening hours, phone, website or map link.
     */
    fun updateHoursVisibility() {
        val hours = selectedPlace?.regularOpeningHours
        val hasOpeningHours = hours != null && arrayOf<Any?>(
            hours.nextCloseTime,
            hours.nextOpenTime,
            hours.openNow,
            if (hours.periods.isNotEmpty()) hours.periods else null,
            if (hours.weekdayDescriptions.isNotEmpty()) hours.weekdayDescriptions else null
        ).filterNotNull().isNotEmpty()
        // Any one of phone, website or Google Maps link is enough. The else-if chain stops at the
        // first one found.
        var hasDetailsHours = false
        if (selectedPlace?.nationalPhoneNumber != null) {
            hasDetailsHours = true
        } else if (selectedPlace?.websiteUri != null) {
            hasDetailsHours = true
        } else if (selectedPlace?.googleMapsUri != null) {
            hasDetailsHours = true
        }
        if (!hasOpeningHours && !hasDetailsHours) {
            binding.valueText11.visibility = View.GONE
        } else {
            showLoadingState()
        }
    }
    //endregion

    //region Action-link binders
    private fun bindGoogleMapsLink() {
        binding.secondLayout.visibility = View.GONE
        selectedPlace?.googleMapsUri?.let { mapUrl ->
            binding.secondLayout.visibility = View.VISIBLE
            binding.captionText.setOnClickListener { view: View ->
                openMapUrl(mapUrl, view)
            }
        }
    }

    private fun bindPhone() {
        binding.fifthLayout.visibility = View.GONE
        selectedPlace?.nationalPhoneNumber?.let { number ->
            binding.fifthLayout.visibility = View.VISIBLE
            binding.valueText3.text =
                number
            binding.valueText3.setOnClickListener { view: View ->
                dialPhone(number, view)
            }
        }
    }

    private fun bindWebsite() {
        binding.sixthLayout.visibility = View.GONE
        selectedPlace?.websiteUri?.let { uri ->
            binding.sixthLayout.visibility = View.VISIBLE
            binding.valueText4.text = URL(uri).host
            binding.valueText4.setOnClickListener { view: View ->
                openWebsite(
                    uri,
                    view
                )
            }
        }
    }
    //endregion

    //region Content binders
    /**
     * Binds the place price level summary and title.
     */
    private fun bindPriceLevel() {
        // The price row appears only when the level has both a title and a subtitle.
        binding.thirdLayout.visibility = View.GONE
        selectedPlace?.priceLevel?.let { priceLevel: PriceLevel ->
            priceLevel.title?.let { title ->
                priceLevel.subtitle?.let { subtitle ->
                    binding.thirdLayout.visibility = View.VISIBLE
                    binding.valueText6.text = title
                    binding.valueText1.text = subtitle
                }
            }
        }
    }

    /**
     * Shows the opening hours row when hours are available and opens the hours sheet on tap.
     */
    private fun bindOpeningHours() {
        val hours = selectedPlace?.regularOpeningHours
        if (hours != null && arrayOf<Any?>(
                hours.nextCloseTime,
                hours.nextOpenTime,
                hours.openNow,
                if (hours.periods.isNotEmpty()) hours.periods else null,
                if (hours.weekdayDescriptions.isNotEmpty()) hours.weekdayDescriptions else null
            ).filterNotNull().isNotEmpty()
        ) {
            // The listener passes the same hours object that passed the check, so the sheet opens
            // with the data that made the row visible.
            binding.fourthLayout.visibility = View.VISIBLE
            binding.valueText2.setOnClickListener { view: View ->
                showServiceHours(
                    hours,
                    view
                )
            }
        } else {
            binding.fourthLayout.visibility = View.GONE
        }
    }

    fun showServiceHours(hours: RegularOpeningHours, view: View?) {
        val bundle = Bundle()
        // The hours travel to the bottom sheet as a Serializable argument under "regularOpening".
        bundle.putSerializable("regularOpening", hours)
        val bottomSheet = ServiceHoursBottomSheetFragment()
        bottomSheet.arguments = bundle
        bottomSheet.show(supportFragmentManager, AddCommentBottomSheetFragment.TAG)
    }

    //endregion
}

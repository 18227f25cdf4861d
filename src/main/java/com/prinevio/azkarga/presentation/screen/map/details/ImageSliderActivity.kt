/*
 * Shows a swipeable full-screen pager over the photo list held by the application instance,
 * starting at the page index passed in the launching Intent. onCreate builds the binding first,
 * because every later step, including the landscape check, writes to its views; then the pager is
 * filled, the page indicator attached and the close button wired to finish with RESULT_OK. In
 * landscape the indicator and close button are hidden, both at creation and on later configuration
 * changes. A nested page callback calls applyFitOrZoom on the image of the page being left and on
 * the page being entered.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import unnamed.AppBaseActivity
import unnamed.ImageSliderAdapter
import unnamed.ImageSliderBinding
import unnamed.PhotoItem

/**
 * Full-screen image gallery for Spot photos.
 */
class ImageSliderActivity : AppBaseActivity() {

    companion object {}

    /**
     * Set in onCreate before anything else; every setup and visibility helper reaches its views
     * through it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageSliderBinding
    private lateinit var viewPagerAdapter: ImageSliderAdapter

    // ---- Lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only hides the views here; setupIndicator later sets the indicator's visibility again by
        // the same orientation test when there are two or more images.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideIndicator()
        }

        // Falls back to page 0 when the extra is absent.
        val initialPosition = intent.getIntExtra("extraInitialPositionImageSlider", 0)
        setupViewPager(initialPosition)
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar styling is applied again each time the screen
        // comes back to the foreground.
        setupStatusBar(R.color.status_bar_default, binding.indicator, binding.root)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape shows both views, and the image count is not
        // checked here.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> hideIndicator()
            else -> showIndicator()
        }
    }

    // ---- Setup ----

    fun setupViewPager(initialPosition: Int) {
        val images = AzkargaApplication.getInstance().getSpotImages()!!
        // The adapter and the indicator setup receive the same list.
        viewPagerAdapter = ImageSliderAdapter(this, images)

        binding.viewPager.apply {
            adapter = viewPagerAdapter
            // The adapter is attached first so setCurrentItem has pages to move to; false jumps
            // without a scroll animation.
            setCurrentItem(initialPosition, false)
            registerOnPageChangeCallback(PageChangeListener(this))
        }

        setupIndicator(images)
    }

    fun setupIndicator(images: List<PhotoItem>) {
        // The indicator is only attached for two or more images, and turned on outside landscape.
        // With zero or one, it keeps its layout visibility.
        if (images.size >= 2) {
            binding.indicator.run {
                visibility = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }
                setViewPager(binding.viewPager)
            }
        }
    }

    fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            // An explicit RESULT_OK lets the caller tell a close-button exit from a back press,
            // which leaves the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    // ---- Visibility helpers ----

    fun hideIndicator() {
        // Hides the close button as well as the indicator, so in landscape no close button is
        // shown.
        binding.closeButton.visibility = android.view.View.GONE
        binding.indicator.visibility = android.view.View.GONE
    }

    fun showIndicator() {
        binding.closeButton.visibility = android.view.View.VISIBLE
        binding.indicator.visibility = android.view.View.VISIBLE
    }

    // ---- Page change callback ----

    /**
     * Calls applyFitOrZoom on the image of the previous and of the newly selected page when the user swipes.
     */
    private class PageChangeListener(
        private val viewPager: ViewPager2
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * -1 marks that no page has been selected yet, so the first call skips the reset step.
         * Example: swiping from page 2 to 3 calls applyFitOrZoom on the holder at 2, then at 3,
         * and stores 3.
         */
        private var lastPosition = -1

        override fun onPageSelected(position: Int) {
            // ViewPager2 keeps its pages in a RecyclerView as its first child; if that child is
            // not one, the callback returns early and lastPosition is not updated.
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return

            // Reset the previously visible page
            if (lastPosition >= 0) {
                (recyclerView.findViewHolderForAdapterPosition(lastPosition)
                        as? ImageSliderAdapter.ImageViewHolder)
                    ?.imageView
                    ?.applyFitOrZoom()
            }

            // Apply zoom state to the newly visible page
            (recyclerView.findViewHolderForAdapterPosition(position)
                    as? ImageSliderAdapter.ImageViewHolder)
                ?.imageView
                ?.applyFitOrZoom()

            // findViewHolderForAdapterPosition gives null for pages that are not laid out, and the
            // ?. chain then skips them, but the position is still recorded.
            lastPosition = position
        }
    }
}

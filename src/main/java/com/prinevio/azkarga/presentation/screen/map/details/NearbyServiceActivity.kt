/*
 * Hosts a TabZoneFragment for the charging spot passed in the launching Intent under the key
 * selectedPoint, below a toolbar with an underlined back link. onCreate inflates the layout,
 * injects dependencies and reads the spot before building the fragment, because showFilterTab
 * reads selectedPoint.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.graphics.Paint
import android.os.Bundle
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.presentation.screen.map.TabZoneFragment
import unnamed.AppBaseActivity
import unnamed.ToolbarBinding
import unnamed.ScreenViewModelFactory

/**
 * Shows the TabZoneFragment for the selected charging spot.
 */
class NearbyServiceActivity : AppBaseActivity() {

    lateinit var binding: ToolbarBinding
    lateinit var selectedPoint: ChargingSpot
    lateinit var viewModelFactory: ScreenViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        // The cast throws if the extra is missing or is not a ChargingSpot.
        selectedPoint = intent.extras?.get("selectedPoint") as ChargingSpot
        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() {
        setupStatusBar(R.color.status_bar_default, binding.root, binding.toolbar)
    }

    private fun setupBackLink() {
        // OR-ing in the underline flag keeps the paint flags already set on the view.
        binding.backButton.paintFlags = binding.backButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.backButton.setOnClickListener { onBackPressed(); finish() }
    }

    private fun setupViews() {
        setupBackLink()
        showFilterTab()
    }

    fun showFilterTab() {
        val tab = TabZoneFragment.newInstance().apply { setChargePoint(selectedPoint) }
        // replace with a fixed tag removes whatever fragment is in the container, so calling
        // showFilterTab again leaves one tab rather than a stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.toolbar_container, tab, "filter_tab_zone")
            .commit()
    }
}

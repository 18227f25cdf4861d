/*
 * Shows a bottom sheet holding one text block built from four estimate strings. create stores the
 * strings in the fragment arguments, and the getters read them back when onCreateView formats the
 * text. Once the dialog is on screen, the show listener set in onViewCreated makes the sheet
 * transparent, fully expanded and fixed in place.
 */
package com.prinevio.azkarga.presentation.screen.dashboard.cards

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.BottomSheetDashboardEstimatedAtHomeBinding

/**
 * The four strings, kept in the arguments so a sheet the system recreates still has them, fill
 * the format placeholders of dashboard_card_estimated_info in this order: km per year, recharged
 * at home, vehicle consumption, price.
 */
class BottomSheetDashboardEstimatedAtHomeFragment : BaseBottomSheetDialogFragment() {
    /**
     * Each getter reads the arguments afresh. With no arguments or a missing key it yields null,
     * and that null is passed to format unchanged.
     */
    private val estimatedKMPerYear get() = arguments?.getString("estimatedKMPerYear")
    private val estimatedRechargedAtHome get() = arguments?.getString("estimatedRechargedAtHome")
    private val estimatedVehicleConsume get() = arguments?.getString("estimatedVehicleConsume")
    private val estimatedPriceRechargeAtHome get() = arguments?.getString("estimatedPriceRechargeAtHome")

    /**
     * Set in onCreateView; reading it before then throws, as with any lateinit property.
     */
    private lateinit var binding: BottomSheetDashboardEstimatedAtHomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, because DialogFragment places the returned view inside
        // its own dialog.
        binding = BottomSheetDashboardEstimatedAtHomeBinding.inflate(inflater)
        binding.estimatedText.text = getString(R.string.dashboard_card_estimated_info).format(
            estimatedKMPerYear,
            estimatedRechargedAtHome,
            estimatedVehicleConsume,
            estimatedPriceRechargeAtHome
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs only once the dialog is shown, when the material design_bottom_sheet
        // container exists. Setting it here replaces any show listener set earlier on this dialog.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).apply {
                    it.setBackgroundColor(Color.TRANSPARENT)
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With dragging off, the user cannot pull the expanded sheet down.
                    isDraggable = false
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the sheet with a plain transaction instead of the inherited show. commit only
        // schedules the add, so the sheet appears after the manager runs its pending transactions.
        manager.beginTransaction().apply {
            add(this@BottomSheetDashboardEstimatedAtHomeFragment, tag)
            commit()
        }
    }

    companion object {
        fun create(
            estimatedKMPerYear: String?,
            estimatedRechargedAtHome: String?,
            estimatedVehicleConsume: String?,
            estimatedPriceRechargeAtHome: String?
        ): BottomSheetDashboardEstimatedAtHomeFragment {
            // These keys must match the ones the getters above read.
            val args = Bundle().apply {
                putString("estimatedKMPerYear", estimatedKMPerYear)
                putString("estimatedRechargedAtHome", estimatedRechargedAtHome)
                putString("estimatedVehicleConsume", estimatedVehicleConsume)
                putString("estimatedPriceRechargeAtHome", estimatedPriceRechargeAtHome)
            }
            return BottomSheetDashboardEstimatedAtHomeFragment().apply { arguments = args }
        }
    }
}

/*
 * Shows the knowmore layout as a bottom sheet that opens fully expanded inside a transparent
 * container. The binding is created in onCreateDialog and cleared in onDestroyView.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.KnowmoreLayoutFragmentBinding

class BatteryLevelInfoFragment : BaseBottomSheetDialogFragment() {

    private var binding: KnowmoreLayoutFragmentBinding? = null
    /**
     * Non-null view of binding; it throws if read before onCreateDialog or after onDestroyView.
     */
    private val _binding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = KnowmoreLayoutFragmentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.knowmore_layout_fragment,
                null
            )
        )
        bottomSheetDialog.setContentView(_binding.root)

        (_binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        BottomSheetBehavior.from(_binding.root.parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the layout is not held past the view's lifetime.
        binding = null
    }

    companion object
}

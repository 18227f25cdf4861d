/*
 * Builds a rounded bottom-sheet dialog whose content is the inflated scroll layout, opens it
 * expanded with a capped height, and tints the status bar through the host activity on resume.
 * onCreateDialog sets binding, and the dialog fragment lifecycle runs it before onResume, which
 * reads binding.scrollView.
 */
package com.prinevio.azkarga.presentation.screen.weather

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.lorlavan.tpvvinapplibrary.R
import unnamed.AppBaseActivity
import unnamed.ScrollContentLayoutBinding
import unnamed.ViewUtils

class ClimateNoticeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: ScrollContentLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogRounded)
        binding = ScrollContentLayoutBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        bottomSheetDialog.setContentView(view)
        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet))?.let {
            val behavior = bottomSheetDialog.behavior
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Caps the sheet at the screen height less what dpToPx returns for 72. If that were
            // 216 on a 2000-pixel screen, the cap is 1784 pixels.
            behavior?.maxHeight = resources.displayMetrics.heightPixels - ViewUtils.dpToPx(requireContext(), 72f)
        }

        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.behavior?.let {
                // Any state other than expanded at show time is forced to collapsed.
                if (it.state != BottomSheetBehavior.STATE_EXPANDED) {
                    it.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        return bottomSheetDialog
    }

    override fun onResume() {
        // Tinting goes only through an AppBaseActivity host, and any other host skips it.
        if (requireActivity() is AppBaseActivity) {
            (requireActivity() as AppBaseActivity).applyTint(
                R.color.status_bar_default,
                binding.scrollView,
                null
            )
        }
        super.onResume()
    }
}

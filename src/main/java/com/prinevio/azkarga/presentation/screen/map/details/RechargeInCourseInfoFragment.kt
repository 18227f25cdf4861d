/*
 * Shows a bottom sheet with a subtitle and an HTML-formatted body passed as fragment arguments
 * through newInstance. The dialog is created fully expanded over a transparent container, then the
 * arguments are copied into companion fields and bound to the views. While it is shown, the host's
 * status bar color is set through applyStatusBarColor, and on pause it is set again through
 * setupStatusBar, in both cases only when the host is an AppBaseActivity.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.AppBaseActivity
import unnamed.InfoSheetBinding

/**
 * Bottom sheet explaining an EV recharge transaction in progress.
 */
class RechargeInCourseInfoFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Companion fields are shared by every instance; readArguments overwrites them each time a
         * dialog is created and bindContent reads them right after.
         */
        private var subtitle: String? = null
        private var body: String? = null

        fun newInstance(subtitle: String, body: String): RechargeInCourseInfoFragment {
            val args = Bundle().apply {
                putString("subtitle", subtitle)
                putString("body", body)
            }
            // Values travel in arguments, so they are available again when the fragment is
            // recreated and onCreateDialog runs once more.
            return RechargeInCourseInfoFragment().apply { arguments = args }
        }
    }

    /**
     * Nullable because it is only set in onCreateDialog; the !! uses there rely on coming right
     * after inflation.
     */
    private var binding: InfoSheetBinding? = null

    // ---- Lifecycle ----

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = InfoSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding!!.root)

        (binding!!.root.parent as View).apply {
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // readArguments must run before bindContent, which reads the fields it fills.
        readArguments()
        bindContent()
        restoreBaseLayout()
        return dialog
    }

    override fun onPause() {
        super.onPause()
        hideBaseLayout()
    }

    // ---- Controller methods ----

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing IllegalStateException, though the added sheet is then not kept if that state is
        // restored.
        manager.beginTransaction().apply { add(this@RechargeInCourseInfoFragment, tag) }.commitAllowingStateLoss()
    }

    // ---- Private helpers ----

    private fun readArguments() {
        subtitle = arguments?.getString("subtitle")
        body = arguments?.getString("body")
    }

    private fun hideBaseLayout() {
        if (requireActivity() is AppBaseActivity) {
            (requireActivity() as AppBaseActivity).setupStatusBar(
                R.color.route_planner_bar,
                null,
                null,
            )
        }
    }

    private fun restoreBaseLayout() {
        if (requireActivity() is AppBaseActivity) {
            (requireActivity() as AppBaseActivity).applyStatusBarColor(R.color.route_planner_bar, null, null)
        }
    }

    private fun bindContent() {
        binding?.subtitleText?.text = subtitle
        // Html.fromHtml renders the markup in the body as styled text.
        binding?.titleText?.text = Html.fromHtml(body)
    }
}

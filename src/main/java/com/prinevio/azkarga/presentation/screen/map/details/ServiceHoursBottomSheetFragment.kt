/*
 * Shows a bottom sheet dialog that lists a place's weekly opening hours, read from the serialized
 * "regularOpening" argument. onCreateDialog injects dependencies, inflates the binding and then
 * calls readArguments, which fills the optional status title and the day list. When the dialog is
 * shown, setupBottomSheet expands the sheet and caps its height using computeWindowHeight, and
 * expandBottomSheet runs after it. The binding must exist before readArguments runs, because every
 * fill step writes into it.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.RegularOpeningHours
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import unnamed.AppBaseActivity
import unnamed.ServiceHoursAdapter
import unnamed.ServiceHoursSheetBinding
import unnamed.ScreenViewModelFactory

class ServiceHoursBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModelFactory: ScreenViewModelFactory

    lateinit var accountManager: AccountManager

    lateinit var binding: ServiceHoursSheetBinding
    lateinit var adapter: ServiceHoursAdapter

    lateinit var nearbyServicesData: RegularOpeningHours

    /**
     * Reads the opening hours from the arguments and fills the sheet.
     */
    fun readArguments() {
        // The cast is to a non-null type, so a missing or differently typed argument throws here
        // rather than later.
        nearbyServicesData = arguments?.getSerializable("regularOpening") as RegularOpeningHours

        displayServiceHours()
        setupBottomSheet()
        initListStepService()
    }

    private fun displayServiceHours(){
        // The status title is filled only when the host is ServiceDetailsActivity, which builds
        // the text from the hours. With any other host the title keeps its layout visibility.
        if (requireActivity() is ServiceDetailsActivity) {
            val activity = requireActivity() as ServiceDetailsActivity
            binding.titleText.apply {
                visibility = View.VISIBLE
                text = activity.buildOpenStatusText(nearbyServicesData)
            }
        }
    }

    /**
     * Fills the list with the weekday opening hours.
     */
    fun initListStepService() {
        // Copies the weekday descriptions into a new ArrayList before they are handed to the
        // adapter.
        val days = ArrayList(nearbyServicesData.weekdayDescriptions)
        adapter = ServiceHoursAdapter()
        adapter.setItems(days)
        binding.recyclerView.adapter = adapter
        // Vertical scrolling is turned off so the list does not scroll on its own inside the
        // sheet. Nested scrolling and the overscroll effect are disabled as well.
        val layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs first so that viewModelFactory and accountManager are set before the rest
        // of the fragment uses them.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogRounded)

        binding = ServiceHoursSheetBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        readArguments()

        // On show, setupBottomSheet expands the sheet and caps its height, and then
        // expandBottomSheet reads the state that call has just set.
        dialog.setOnShowListener { di ->
            setupBottomSheet()
            expandBottomSheet(dialog, di)
        }

        return dialog
    }

    override fun onResume() {
        // The title color is applied only when the host extends AppBaseActivity, and it is applied
        // before super.onResume.
        if (requireActivity() is AppBaseActivity) {
            (requireActivity() as AppBaseActivity).applyTextColor(R.color.status_bar_default, binding.titleText, null)
        }
        super.onResume()
    }

    /**
     * Expects the context to be an Activity, since the cast throws otherwise. On API 30 and later
     * the height is the window bounds minus the top and bottom system bar insets, for example 2400
     * - 80 - 48 = 2272 px. Earlier versions use the default display's heightPixels.
     */
    private fun computeWindowHeight(context: Context): Int {
        val windowManager = (context as Activity).windowManager
        val displayMetrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            return windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }

    /**
     * Collapses the sheet when it is shown, unless it is already expanded.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = dialog.behavior
        if (bottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Expands the sheet and limits its height to the visible window height minus 72 px.
     */
    private fun setupBottomSheet() {
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = (dialog as? BottomSheetDialog)?.behavior
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.let {
                // With the 2272 px example the sheet's maxHeight becomes 2200 px. Nothing is set
                // when the fragment has no context.
                context?.let { it1 -> it.maxHeight = computeWindowHeight(it1) - 72 }
            }
        }
    }
}

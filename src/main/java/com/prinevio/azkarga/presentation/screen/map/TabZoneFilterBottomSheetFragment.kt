/*
 * Shows a bottom sheet of zone checkboxes built from a name-to-checked map that must be passed to
 * setFilterValues before the dialog is created. Each toggle updates checkBoxItems, which holds the
 * zone order and current states. Clear unchecks every row, and Apply posts checkBoxItems as a map
 * to filterResult and then dismisses the sheet. After the first layout, the sheet height is capped
 * at the screen height minus 72dp. A sheet that fits wraps its content and stays collapsed; a
 * taller one expands and shrinks the scroll list to fit.
 */
package com.prinevio.azkarga.presentation.screen.map

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView
import com.lorlavan.tpvvinapplibrary.R
import unnamed.ZoneFilterBinding
import java.util.Locale

class TabZoneFilterBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: ZoneFilterBinding

    /**
     * When this is null or empty, no checkboxes are built and primaryText stays hidden.
     */
    private var filterValues: Map<String, Boolean>? = null
    /**
     * Apply uses postValue, so observers receive the result on the main thread after the call
     * returns.
     */
    private val filterResult: MutableLiveData<Map<String, Boolean>> = MutableLiveData()
    /**
     * The zone names and states in display order; this list is the source for the Apply result.
     */
    private var checkBoxItems = mutableListOf<Pair<String, Boolean>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog)
        binding = ZoneFilterBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        configureBottomSheet(dialog)
        // This reads filterValues, so setFilterValues has to be called before the dialog is
        // created.
        restoreCheckboxes()
        bindButtons(dialog)
        return dialog
    }

    private fun CustomCheckboxView?.addCheckbox(name: String, isChecked: Boolean, checkboxContainer: View) {
        val checkbox = this
        // A missing checkbox view or an empty name adds neither a row nor a list entry.
        if (checkbox != null && name.isNotEmpty()) {
            with(checkbox) {
                // Only the label is capitalised: "north" shows as "North", but the stored name
                // stays "north", so the result keys match the input keys.
                text = name.replaceFirstChar { it.uppercaseChar() }
                setCheckedValue(isChecked)
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onZoneCheckChanged(name, buttonView, isChecked)
                }
                checkBoxItems.add(Pair(name, isChecked))
                binding.llCheckBox.addView(checkboxContainer)
            }
        }
    }

    private fun onZoneCheckChanged(zone: String, buttonView: CompoundButton, isChecked: Boolean) {
        // Zone names come from map keys, so they are unique and the first match is the only one;
        // an unknown name is ignored.
        val index = checkBoxItems.indexOfFirst { (targetZone, _) -> targetZone == zone }
        if (index != -1) checkBoxItems[index] = Pair(zone, isChecked)
    }

    private fun addCheckboxes(
        items: List<Pair<String, Boolean>>,
    ) {
        items.forEach { item ->
            val (zone, isChecked) = item
            // The row is inflated without a parent, so its layout params are set by hand below.
            val checkboxContainerView = LayoutInflater.from(context).inflate(R.layout.azkarga_big_checkbox, null)
            val checkboxView = checkboxContainerView.findViewById<CustomCheckboxView>(R.id.checkboxView)
            checkboxContainerView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // The margin falls back to 0 when the fragment has no context.
                topMargin = context?.resources?.getDimension(R.dimen.space_4)?.toInt() ?: 0
            }

            checkboxView.addCheckbox(zone, isChecked, checkboxContainerView)
        }
    }

    fun setFilterValues(filterNotificationsValues: Map<String, Boolean>) {
        filterValues = filterNotificationsValues
    }

    fun getFilterResult(): MutableLiveData<Map<String, Boolean>> = filterResult

    fun restoreCheckboxes() {
        binding.primaryText.visibility = View.GONE
        if (filterValues?.isNotEmpty() == true) {
            binding.primaryText.visibility = View.VISIBLE
            checkBoxItems = mutableListOf()
            // Sorting compares only the uppercased first letter, and sortedWith is stable, so ties
            // keep the map's order: "beta", "Alpha", "apple" becomes "Alpha", "apple", "beta".
            addCheckboxes(filterValues!!.toList().sortedWith(FirstLetterComparator()))
        }
    }

    // region Buttons config
    private fun bindButtons(dialog: BottomSheetDialog) {
        with(binding) {
            confirmButton.setOnClickListener { onApplyClick(dialog, it) }
            // This assignment replaces any other paint flags on the title and leaves only the
            // underline.
            titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            titleText.setOnClickListener(::onClearClick)
        }
    }

    private fun onClearClick(view: View) {
        // The names are kept and every state is set to false, so an Apply after Clear reports all
        // zones unchecked.
        checkBoxItems.forEachIndexed { index, (zone, _) -> checkBoxItems[index] = Pair(zone, false) }
        // Each row is a LinearLayout whose first child is the checkbox
        binding.llCheckBox.children.forEach {
            ((it as? LinearLayout)?.children?.firstOrNull() as? CustomCheckboxView)?.setCheckedValue(false)
        }
    }

    private fun onApplyClick(dialog: BottomSheetDialog, view: View) {
        // For example, [("north", true), ("south", false)] posts {north=true, south=false}.
        filterResult.postValue(checkBoxItems.associate { (zone, isChecked) -> zone to isChecked })
        dialog.dismiss()
    }

    // endregion

    // region Bottom sheet config
    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            dialog.behavior.apply {
                // With isFitToContents off, expandedOffset applies, so the expanded sheet stops
                // 72dp below the top of the screen.
                isFitToContents = false
                expandedOffset = requireContext().dpToPx(72f)
            }
        }

        // This is posted so that it runs after layout, when the measured heights are known.
        binding.root.post { adjustLayoutHeight(bottomSheet) }

        dialog.setOnShowListener { keepSheetCollapsed(dialog, it) }
    }

    private fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    private fun adjustLayoutHeight(view: View?) {
        view?.run {
            // This cast requires the sheet's parent to be a CoordinatorLayout.
            val layoutParams = this.layoutParams as CoordinatorLayout.LayoutParams

            // Set height to screen height minus 72dp offset
            layoutParams.height = this@TabZoneFilterBottomSheetFragment.resources.displayMetrics.heightPixels - requireContext().dpToPx(72f)

            // On a 2000px screen at 3x density, 72dp is 216px, so the cap is 1784px. Content
            // 1200px tall wraps and stays collapsed; content 1900px tall keeps 1784px, the sheet
            // expands and the list is shrunk.
            if (binding.root.height < layoutParams.height) {
                (dialog as? BottomSheetDialog)?.behavior?.isFitToContents = true
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                updateListHeight()
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            this.layoutParams = layoutParams
        }
    }

    private fun keepSheetCollapsed(dialog: BottomSheetDialog, interceptedDialog: DialogInterface) {
        // On show, any state other than expanded is forced back to collapsed.
        if (dialog.behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun updateListHeight() {
        val windowHeight = context?.resources?.displayMetrics?.heightPixels
        // This is the same 72dp offset used for the sheet cap and expandedOffset.
        val statusBarHeight = requireContext().dpToPx(72f)

        val plainSpace = windowHeight?.minus(statusBarHeight)

        // Get the heights of the elements
        val smallSpace = binding.contentLayout.height + binding.primaryText.height + requireContext().dpToPx(24f)
        // The space for the button and the title plus 64dp of padding; smallSpace covers the
        // header, primaryText and 24dp.
        val bigSpace = binding.confirmButton.height + binding.titleText.height + requireContext().dpToPx(64f)

        // Apply the dynamic height to the scrollView
        if (plainSpace != null) {
            // Available space for scrollView
            val availableHeight = plainSpace - (smallSpace + bigSpace)

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                availableHeight,
            )
            binding.scrollContainer.layoutParams = layoutParams
            // This asks for a new layout pass so the fixed list height takes effect at once.
            binding.scrollContainer.requestLayout()
        }
    }
    // endregion

    class FirstLetterComparator : Comparator<Pair<String, Boolean>> {
        override fun compare(o1: Pair<String, Boolean>, o2: Pair<String, Boolean>): Int {
            // Only the first characters, uppercased in the default locale, are compared, so
            // "apple" and "Avocado" count as equal.
            return compareValues(o1.first.first().uppercase(Locale.getDefault()), o2.first.first().uppercase(Locale.getDefault()))
        }
    }
}

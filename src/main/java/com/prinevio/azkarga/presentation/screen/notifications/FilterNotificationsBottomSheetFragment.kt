/*
 * A bottom-sheet dialog that lets the user choose notification categories and a date range, then
 * publishes the choice through filterValuesLiveData when Apply is pressed. The caller passes
 * starting values with setFilterValues before the dialog is created, and onCreateDialog builds one
 * checkbox row per category and pre-fills both date fields from those values. The date handlers
 * and Clear write straight into that same filterValues object, while checkbox state lives apart in
 * checkBoxItems until Apply merges both into a fresh FilterNotificationsValues. After the first
 * layout pass, the sheet height is fitted to the screen minus a 72 dp top gap, and the scroll area
 * is shrunk when the content would not fit.
 */
package com.prinevio.azkarga.presentation.screen.notifications

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView
import com.prinevio.dependencies.customviews.datepicker.DatePickerFragment
import com.lorlavan.tpvvinapplibrary.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.Pair as ActionItem
import unnamed.CategoryCheckBox
import unnamed.FilterNotificationsBinding

class FilterNotificationsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Holds empty values until setFilterValues replaces it; the object is shared by reference, so
     * date picks and Clear change the caller's instance before Apply is pressed.
     */
    private var filterValues: FilterNotificationsValues = FilterNotificationsValues()

    /**
     * For example, a map whose values are all false and null dates gives isCleared true, and a
     * single true category makes it false.
     */
    data class FilterNotificationsValues(
        var checkBoxValuesCategory: Map<CategoryCheckBox, Boolean>? = null,
        var dateToText: String? = null,
        var dateToMillis: Long? = null,
        var dateFromText: String? = null,
        var dateFromMillis: Long? = null
    ) {
        /** Set once the list was shown with these values (MainActivity's back handling). */
        var isFiltered: Boolean = false
        /** No category and no date chosen. */
        val isCleared: Boolean
            get() = checkBoxValuesCategory?.containsValue(true) != true && dateFromMillis == null && dateToMillis == null
    }

    lateinit var binding: FilterNotificationsBinding

    /**
     * The result is truncated by toInt, so 72 dp at density 2.75 gives 198 px.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    fun setFilterValues(filterNotificationsValues: FilterNotificationsValues) {
        filterValues = filterNotificationsValues
    }

    /**
     * Receives a new value only from onApplyClick, through postValue, so observers get it on the
     * main thread after the dialog starts dismissing.
     */
    val filterValuesLiveData = MutableLiveData<FilterNotificationsValues>()

    /**
     * Mirrors the on-screen checkbox states in sorted order; Pair is immutable, so a change
     * replaces the element at its index.
     */
    var checkBoxItems = mutableListOf<ActionItem<CategoryCheckBox, Boolean>>()

    private fun addCheckBoxViews(list: List<ActionItem<CategoryCheckBox, Boolean>>) {
        // Items with an empty category, or rows without a CustomCheckboxView, get no view and no
        // checkBoxItems entry, so Apply leaves them out of the category map.
        list.forEach { (first, second) ->
            val inflater = LayoutInflater.from(context)
            // Inflated with no parent, so the margin params set below are the only layout params
            // the row gets.
            val checkboxViewLayout =
                inflater.inflate(R.layout.custom_checkbox_item, null)

            val customCheckboxView =
                checkboxViewLayout.findViewById<CustomCheckboxView>(R.id.customCheckboxView)

            // Falls back to a margin of 0 when the fragment has no context.
            val margin: Int =
                context?.resources?.getDimension(R.dimen.small_margin_2dp)?.toInt() ?: 0

            val newLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = margin
            }

            checkboxViewLayout.layoutParams = newLayoutParams

            customCheckboxView?.also {
                if (first.category.isNotEmpty()) {
                    // The label is the first non-empty title, or the raw category when all titles
                    // are empty, with its first character upper-cased.
                    customCheckboxView.text = (first.categoriesTitles.find { language -> language.isNotEmpty() }
                        ?: first.category).replaceFirstChar {
                        it.uppercaseChar()
                    }
                    customCheckboxView.setCheckedValue(second)
                    customCheckboxView.setOnCheckedChangeListener { compoundButton, b ->
                        onCheckBoxChanged(first, compoundButton, b)
                    }
                    checkBoxItems.add(ActionItem(first, second))
                    binding.llCheckBox.addView(checkboxViewLayout)
                }
            }
        }
    }

    private fun onCheckBoxChanged(
        category: CategoryCheckBox,
        compoundButton: CompoundButton,
        b: Boolean
    ) {
        // Matches by CategoryCheckBox equality; an unknown category leaves the list unchanged.
        val index = checkBoxItems.indexOfFirst { it.first == category }
        if (index != -1) {
            checkBoxItems[index] = ActionItem(category, b)
        }
    }

    private fun resetCheckBoxes() {
        // The section stays hidden when the stored map is null or empty.
        binding.categoriesLayout.visibility = View.GONE
        filterValues.checkBoxValuesCategory?.also {
            if (it.isNotEmpty()) {
                binding.categoriesLayout.visibility = View.VISIBLE
                checkBoxItems = mutableListOf()
                // Sorting before the views are added makes the row order and checkBoxItems order
                // the same.
                val listSorted = it.map { (t, u) ->
                    ActionItem(t, u)
                }.sortedWith(CheckBoxLabelComparator())
                addCheckBoxViews(listSorted)
            }
        }
    }

    /**
     * Orders items by their first title, lower-cased in the default locale, so every category
     * needs at least one title or first() throws. This key can differ from the shown label, which
     * uses the first non-empty title.
     */
    class CheckBoxLabelComparator : Comparator<ActionItem<CategoryCheckBox, Boolean>> {
        override fun compare(
            o1: ActionItem<CategoryCheckBox, Boolean>,
            o2: ActionItem<CategoryCheckBox, Boolean>
        ): Int {
            val item1FirstLabel = o1.first.categoriesTitles.first().lowercase(Locale.getDefault())
            val item2FirstLabel = o2.first.categoriesTitles.first().lowercase(Locale.getDefault())
            return compareValuesBy(item1FirstLabel, item2FirstLabel) { it }
        }
    }

    /**
     * Parses the To field's "dd/MM/yy" text back to millis at midnight in the default time zone;
     * the two-digit year is placed by SimpleDateFormat's default century rule.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())

    private fun showFromDatePicker(
        originalFormat: SimpleDateFormat,
        finalFormat: SimpleDateFormat,
        view: View?
    ) {
        val datePickerFragment = DatePickerFragment()
        // Without a host activity the picker is silently not shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        // When dateFromMillis (the To field's day) is set, it becomes the minimum. The latest
        // selectable day is now.
        filterValues.dateFromMillis?.also {
            datePickerFragment.minDate = it
        }
        datePickerFragment.maxDate = System.currentTimeMillis()
        datePickerFragment.setOnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onFromDateSet(originalFormat, finalFormat, view, year, monthOfYear, dayOfMonth)
        }
        datePickerFragment.show(fragmentManager, "datePickerTag")
    }

    private fun onFromDateSet(
        originalFormat: SimpleDateFormat,
        finalFormat: SimpleDateFormat,
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val c = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, day, 23, 59, 59), so the From value
        // is the last second of the chosen day; milliseconds keep the current time's value.
        c[year, monthOfYear, dayOfMonth, 23, 59] = 59
        // monthOfYear is zero-based, so day 5 and month 2 build "5/3/<year>", which the lenient
        // parse accepts and finalFormat shows as "05/03/yy".
        val finalDate = originalFormat.parse("$dayOfMonth/${monthOfYear + 1}/$year")
        // The From field is backed by dateToText and dateToMillis. The To field is backed by the
        // dateFrom* pair.
        filterValues.dateToText = finalDate?.let { finalFormat.format(it) }
        binding.ivClearFromDate.visibility = View.VISIBLE
        binding.etFromDate.setText(SpannableStringBuilder(filterValues.dateToText))
        filterValues.dateToMillis = c.timeInMillis
    }

    private fun showToDatePicker(
        originalFormat: SimpleDateFormat,
        finalFormat: SimpleDateFormat,
        view: View?
    ) {
        val datePickerFragment = DatePickerFragment()
        val fragmentManager = activity?.supportFragmentManager ?: return
        // The latest selectable To day is the stored dateToMillis (the From field's end of day), or
        // now.
        filterValues.dateToMillis?.also {
            datePickerFragment.maxDate = it
        } ?: run {
            datePickerFragment.maxDate = System.currentTimeMillis()
        }
        datePickerFragment.setOnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onToDateSet(originalFormat, finalFormat, view, year, monthOfYear, dayOfMonth)
        }
        datePickerFragment.show(fragmentManager, "datePickerTag")
    }


    private fun onToDateSet(
        originalFormat: SimpleDateFormat,
        finalFormat: SimpleDateFormat,
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val finalDate = originalFormat.parse("$dayOfMonth/${monthOfYear + 1}/$year")
        filterValues.dateFromText = finalDate?.let { finalFormat.format(it) }
        binding.etToDate.setText(SpannableStringBuilder(filterValues.dateFromText))
        binding.ivClearToDate.visibility = View.VISIBLE
        // Goes through the formatted text instead of the picker fields, so the stored To value is
        // the start of that day.
        filterValues.dateFromMillis = filterValues.dateFromText?.let {
            dateFormat.parse(it)?.time
        }
    }

    private fun onApplyClick(dialog: BottomSheetDialog, view: View?) {
        // The map takes keys from checkBoxItems, so categories skipped when the rows were built
        // are not included.
        val checkBoxValuesCategory = checkBoxItems.associate {
            it.first to it.second
        }
        // A new object is posted, so isFiltered on it starts false whatever the stored value held.
        filterValuesLiveData.postValue(
            FilterNotificationsValues(
                checkBoxValuesCategory,
                filterValues.dateToText,
                filterValues.dateToMillis,
                filterValues.dateFromText,
                filterValues.dateFromMillis
            )
        )
        dialog.dismiss()
    }

    private fun onClearClick(view: View?) {
        // Clearing only resets this sheet; nothing is published until Apply is pressed.
        binding.etFromDate.setText(null)
        binding.etToDate.setText(null)
        binding.ivClearFromDate.visibility = View.INVISIBLE
        binding.ivClearToDate.visibility = View.INVISIBLE
        filterValues.dateFromMillis = null
        filterValues.dateToMillis = null
        filterValues.dateFromText = null
        filterValues.dateToText = null
        checkBoxItems.indices.forEach {
            checkBoxItems[it] = ActionItem(checkBoxItems[it].first, false)
        }
        // Each llCheckBox child is expected to be a LinearLayout whose first child is the
        // CustomCheckboxView; other shapes are skipped. Setting false here may also trigger
        // onCheckBoxChanged, which writes the same false value.
        binding.llCheckBox.children.forEach {
            (((it as? LinearLayout)?.children)?.firstOrNull() as? CustomCheckboxView)?.setCheckedValue(false)
        }
    }

    private fun postAdjustSheetHeight(view: View?) {
        view?.also { v ->
            adjustSheetHeight(v)
        }
    }

    private fun onSheetShown(dialog: BottomSheetDialog, di: DialogInterface) {
        // Keeps the expanded state when adjustSheetHeight has already chosen it; otherwise the
        // sheet opens collapsed.
        if (dialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun adjustSheetHeight(view: View) {

        // The sheet view is expected to sit in a CoordinatorLayout; any other parent params make
        // this cast throw.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val margin: Int = dpToPx(requireContext(), 72.0f)
        // For example, a 2000 px screen at density 2.75 gives 2000 - 198 = 1802 px, matching the
        // 72 dp expandedOffset set in onCreateDialog.
        val maxHalfHeight = screenHeight - margin
        layoutParams.height = maxHalfHeight

        // Content shorter than that cap, such as a 1500 px root, wraps and stays collapsed; taller
        // content keeps the cap, shrinks the scroll area and expands.
        if (binding.root.height < layoutParams.height) {
            if (dialog as? BottomSheetDialog != null) {
                (dialog as? BottomSheetDialog)?.behavior?.isFitToContents = true
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (dialog as? BottomSheetDialog)?.behavior?.state =
                BottomSheetBehavior.STATE_COLLAPSED
        } else {
            adjustListHeight()
            (dialog as? BottomSheetDialog)?.behavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        view.layoutParams = layoutParams

    }

    private fun adjustListHeight() {
        // This 72 dp gap, like the other gaps in this calculation, goes through
        // dpToPx.
        val height = context?.resources?.displayMetrics?.heightPixels?.minus(
            dpToPx(requireContext(), 72.0f)
        )

        // These heights are only real after layout, which is why this runs from the posted
        // callback in onCreateDialog.
        val headerHeight = binding.headerLayout.height
        val categoriesHeight = binding.categoriesLayout.height
        val sumHeight =
            (headerHeight + categoriesHeight) + dpToPx(requireContext(), 24.0f)

        val titleLayoutHeight = binding.titleLayout.height
        val dateLayoutHeight = binding.datesLayout.height
        val dateFiltersLayout = titleLayoutHeight + dateLayoutHeight
        val applyButtonLayout = binding.btnApply.height
        val clearButtonLayout = binding.tvClear.height

        val sumFooterHeight =
            (dateFiltersLayout + applyButtonLayout + clearButtonLayout) + dpToPx(
                requireContext(),
                64.0f
            )

        height?.also { sheetHeight ->
            val availableHeight = sheetHeight - (sumHeight + sumFooterHeight)
            val newLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                availableHeight
            )
            binding.scrollContainer.layoutParams = newLayoutParams
            binding.scrollContainer.requestLayout()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialogTheme)

        // The binding must exist before resetCheckBoxes and the date setup below, which all read
        // views from it.
        binding = FilterNotificationsBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val bottomSheet = dialog.findViewById<View>(com.lorlavan.tpvvinapplibrary.R.id.design_bottom_sheet)

        if (bottomSheet != null) {

            with(dialog.behavior) {
                // Turning off fit-to-contents lets expandedOffset hold the expanded sheet 72 dp
                // below the top; this only happens when the design_bottom_sheet view is found.
                isFitToContents = false
                expandedOffset = dpToPx(requireContext(), 72.0f)
            }

        }

        // Posting defers sizing until the root has been laid out, so the measured heights are not
        // zero.
        binding.root.post {
            postAdjustSheetHeight(bottomSheet)
        }

        dialog.setOnShowListener { di ->
            onSheetShown(dialog, di)
        }

        val originalFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val finalFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())

        resetCheckBoxes()

        binding.etFromDate.also {
            // The From field shows dateToText, following the field pairing noted in onFromDateSet.
            filterValues.dateToText?.also { dateToText ->
                it.setText(SpannableStringBuilder(dateToText))
            }

            it.setOnClickListener { view ->
                showFromDatePicker(
                    originalFormat,
                    finalFormat,
                    view
                )
            }
        }
        binding.etToDate.also {
            filterValues.dateFromText?.also { dateFromText ->
                it.setText(SpannableStringBuilder(dateFromText))
            }

            it.setOnClickListener { view ->
                showToDatePicker(
                    originalFormat,
                    finalFormat,
                    view
                )
            }

        }

        binding.btnApply.setOnClickListener { view ->
            onApplyClick(
                dialog, view
            )
        }

        binding.tvClear.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvClear.setOnClickListener { view ->
            onClearClick(view)
        }

        return dialog
    }

    companion object
}

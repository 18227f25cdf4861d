/*
 * Sets up two number pickers, one for years and one for months shown by localised name, plus a
 * radio group that shows or hides the month picker. On confirm, the choice is read back only
 * through the month picker's visibility. The binding exists only between onCreateView and
 * onDestroyView. Once the dialog shows, the sheet opens fully expanded and cannot be dragged.
 */
package com.prinevio.azkarga.presentation.screen

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.lorlavan.tpvvinapplibrary.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.PickerFormBinding

/**
 * Bottom sheet that picks a year, or a month and a year. onDateSelected gets the year, plus a
 * two-digit month or null when only the year is chosen. A sheet the system recreates has no
 * onDateSelected to call, so it closes.
 */
class DatePickerBottomSheetFragment(
    private val onDateSelected: ((String, String?) -> Unit)? = null
) : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws outside
     * that span.
     */
    private var _binding: PickerFormBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDateSelected == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PickerFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the dialog is displayed, when the sheet container exists for
        // configureBottomSheet to find.
        dialog?.setOnShowListener { configureBottomSheet(it as DialogInterface) }

        with (binding) {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 matches the picker's 1..12 values.
            val currentMonth = calendar.get(Calendar.MONTH) + 1

            // Years run from 1900 to the current year, starting on the current year.
            secondNumberPicker.minValue = 1900
            secondNumberPicker.maxValue = currentYear
            secondNumberPicker.value = currentYear

            numberPicker.minValue = 1
            numberPicker.maxValue = 12

            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())

            // The 1st of the month keeps shorter months from rolling over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            // Entry index 0..11 is the Calendar month and is shown for picker value index+1. Names
            // use the default locale, and the first letter is upper-cased where the locale gives
            // it in lower case.
            val formattedMonths = Array(12) { index ->
                calendar.set(Calendar.MONTH, index)

                monthFormat.format(calendar.time).replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            }
            numberPicker.displayedValues = formattedMonths

            numberPicker.value = currentMonth
            // Hidden at start, so confirm returns no month until the month-and-year option is
            // checked.
            numberPicker.visibility = View.GONE

            // Styles the buttons for the initially checked option, since the change listener only
            // runs on later changes.
            radioGroup.updateRadioButtonStyles(radioGroup.checkedRadioButtonId)
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                onRadioCheckedChanged(this, group, checkedId)
            }

            includedBar.actionButton.setOnClickListener { onConfirmClicked(this, it) }
            includedBar.cancelButton.setOnClickListener { onCancelClicked(it) }
        }
    }

    /**
     * Adds the fragment under the tag and commits; commit is asynchronous, so the sheet appears
     * once the manager runs the transaction.
     */
    override fun show(fm: FragmentManager, tag: String?) {
        val transaction = fm.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    private fun RadioGroup.updateRadioButtonStyles(checkedId: Int) {
        for (i in 0 until this.childCount) {
            // Every child of the group must be a RadioButton, or this cast throws.
            val radioButton = this.getChildAt(i) as RadioButton
            val isChecked = radioButton.id == checkedId

            if (isChecked)
                radioButton.setTextAppearance(R.style.TextAppearanceButtonClassic)
            else
                radioButton.setTextAppearance(R.style.TextAppearanceButtonClassicUnselected)
        }
    }

    private fun onRadioCheckedChanged(binding: PickerFormBinding, radioGroup: RadioGroup, checkedId: Int) {
        radioGroup.updateRadioButtonStyles(checkedId)

        // Any other id leaves the month picker's visibility as it was.
        when (checkedId) {
            R.id.radio_day_and_month -> binding.numberPicker.visibility = View.VISIBLE

            R.id.radio_year -> binding.numberPicker.visibility = View.GONE
        }
    }

    private fun onConfirmClicked(binding: PickerFormBinding, view: View) {
        val year = binding.secondNumberPicker.value.toString()
        // The month is zero-padded, e.g. picker value 3 gives 03.
        val month = if (binding.numberPicker.visibility == View.VISIBLE) {
            String.format(Locale.getDefault(), "%02d", binding.numberPicker.value)
        } else {
            null
        }

        onDateSelected?.invoke(year, month)

        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: PickerFormBinding
        get() = _binding!!

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        val TAG = DatePickerBottomSheetFragment::class.java.simpleName

        fun newInstance(onDateSelected: (String, String?) -> Unit) =
            DatePickerBottomSheetFragment(onDateSelected)

        /**
         * The dialog must be a BottomSheetDialog for the cast. If the sheet view is not found
         * nothing changes. Otherwise its background is cleared, it is expanded and dragging is
         * turned off, so it cannot be dragged closed.
         */
        private fun configureBottomSheet(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(false)
        }
    }
}

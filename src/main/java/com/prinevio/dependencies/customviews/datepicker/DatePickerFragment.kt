package com.prinevio.dependencies.customviews.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker dialog that opens on today's date. minDate and maxDate, when set before show, bound
 * the selectable days; the chosen date goes to the listener given to setOnDateSetListener.
 */
class DatePickerFragment : DialogFragment() {
    var minDate: Long? = null
    var maxDate: Long? = null
    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null

    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        onDateSetListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(), onDateSetListener,
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
        )
        minDate?.let { dialog.datePicker.minDate = it }
        maxDate?.let { dialog.datePicker.maxDate = it }
        return dialog
    }
}

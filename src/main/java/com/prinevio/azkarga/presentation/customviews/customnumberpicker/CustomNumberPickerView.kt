/*
 * Styles a NumberPicker's digits in one colour and size. The wheel items are styled through the
 * public API, and the inner edit field through reflection, which is re-applied after each value
 * change or scroll.
 */
package com.prinevio.azkarga.presentation.customviews.customnumberpicker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.prinevio.azkarga.R
import androidx.core.content.ContextCompat

class CustomNumberPickerView(
    context: Context,
    attrs: AttributeSet
) : NumberPicker(context, attrs) {

    private val pickerTextSize: Float
    private val inputTextSize: Float

    private val pickerTextColor: Int

    init {
        pickerTextColor = ContextCompat.getColor(context, R.color.white_80)
        inputTextSize = 23f
        // setTextSize takes pixels, so 23 sp is converted; with a scaled density of 2, it becomes
        // 46 px.
        pickerTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            inputTextSize,
            resources.displayMetrics
        )
        setupPicker()
    }

    private fun setupPicker() {
        wrapSelectorWheel = false
        // Keeps the inner edit field from taking focus, so values can't be typed.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        selectionDividerHeight = 0

        stylePicker(this)
        // Posted to run again after construction finishes, in addition to the call inside
        // stylePicker.
        post { applyTextStyle() }

        // The inner input text loses its style on value changes and scrolling, so re-apply it
        this.setOnValueChangedListener { _, _, _ -> post { applyTextStyle() } }
        this.setOnScrollListener { _, _ -> post { applyTextStyle() } }
    }

    private fun stylePicker(picker: NumberPicker) {
        picker.wrapSelectorWheel = false
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker.selectionDividerHeight = 0
        picker.setTextColor(pickerTextColor)
        picker.setTextSize(pickerTextSize)
        picker.defaultFocusHighlightEnabled = true

        applyTextStyle()
    }

    private fun applyTextStyle() {
        try {
            // Reads NumberPicker's private mInputText; if the field is absent or is not an
            // EditText, the exception is printed and only the public styling remains.
            val field = NumberPicker::class.java.getDeclaredField("mInputText")
            field.isAccessible = true
            val input = field.get(this) as EditText
            input.setTextColor(pickerTextColor)
            // This setter takes sp, so the raw 23 matches pickerTextSize.
            input.textSize = inputTextSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package com.prinevio.dependencies.customviews.azkarga.customcheckbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.StateIds
import unnamed.StyleIds
import unnamed.StyleableResIds

/**
 * Keeps a three-way checkState alongside the base isChecked flag, and picks the button drawable in
 * code from that state, the error flag and isEnabled.
 */
class CustomCheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = StateIds.defaultStyleAttr, defStyleRes: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    enum class CheckState {
        UNCHECKED, CHECKED, INDETERMINATE
    }

    private var checkState: CheckState = CheckState.UNCHECKED
    private var errorState: Boolean = false
    private var onCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null

    init {
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, StyleableResIds.checkboxStyleable, defStyleAttr, defStyleRes).apply {
            try {
                setCustomState(if (getBoolean(StyleableResIds.indeterminateAttr, false)) CheckState.INDETERMINATE else CheckState.UNCHECKED)
                setError(getBoolean(StyleableResIds.errorAttr, false))
                // Read from the raw AttributeSet in the android namespace. It falls back to
                // enabled when attrs is null or the attribute is absent.
                isEnabled = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android", "enabled", true) ?: true
            } finally {
                recycle()
            }
        }
        // The setters above already drew once before isEnabled and the default style were applied.
        // This last redraw picks the drawable for the final state.
        applyDefaultStyle()
        updateButtonDrawable()
    }
    private fun setCustomState(value: CheckState) {
        checkState = value
        refreshDrawableState()
        updateButtonDrawable()
    }
    private fun setError(value: Boolean) {
        errorState = value
        refreshDrawableState()
        updateButtonDrawable()
    }
    fun applyDefaultStyle() {
        // Left padding is 8dp converted to pixels. At density 2.0 that is 16 px, and toInt
        // truncates fractional results.
        setPadding((8 * context.resources.displayMetrics.density).toInt(), paddingTop, paddingRight, paddingBottom)
        setTextColor(context.getColor(ColorIds.defaultTextColor))
        setTextAppearance(StyleIds.defaultTextAppearance)
    }
    fun updateButtonDrawable() {
        // Error drawables apply only while enabled, so a disabled box never shows the error look.
        val buttonDrawable: Drawable? = when {
            errorState && checkState == CheckState.CHECKED && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.errorChecked)
            errorState && checkState == CheckState.UNCHECKED && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.errorUnchecked)
            errorState && checkState == CheckState.INDETERMINATE && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.errorIndeterminate)
            checkState == CheckState.CHECKED && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.checked)
            checkState == CheckState.UNCHECKED && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.unchecked)
            checkState == CheckState.INDETERMINATE && isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.indeterminate)
            checkState == CheckState.CHECKED && !isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.checkedDisabled)
            checkState == CheckState.UNCHECKED && !isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.uncheckedDisabled)
            checkState == CheckState.INDETERMINATE && !isEnabled -> AppCompatResources.getDrawable(context, DrawableIds.indeterminateDisabled)
            else -> AppCompatResources.getDrawable(context, DrawableIds.unchecked)
        }
        this.buttonDrawable = buttonDrawable
    }
    /**
     * Reports isChecked, not checkState, so an indeterminate box reads as its plain boolean value.
     */
    fun getCheckState(): Boolean {
        return isChecked
    }
    fun getErrorState(): Boolean {
        return errorState
    }
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots for the indeterminate and error states merged below, so the
        // merge has room in the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (checkState == CheckState.INDETERMINATE) mergeDrawableStates(drawableState, intArrayOf(StateIds.stateIndeterminate))
        if (errorState) mergeDrawableStates(drawableState, intArrayOf(StateIds.stateError))
        return drawableState
    }
    /**
     * Only toggle invokes the stored listener, so setting the value here does not notify it.
     */
    fun setCheckedValue(checked: Boolean) {
        isChecked = checked
        setCustomState(if (checked) CheckState.CHECKED else CheckState.UNCHECKED)
    }
    fun setDisabledState(disabled: Boolean) {
        isEnabled = !disabled
        updateButtonDrawable()
    }
    fun setErrorState(error: Boolean) {
        setError(error)
        updateButtonDrawable()
    }
    fun setOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }
    override fun toggle() {
        val newState = when (checkState) {
            CheckState.UNCHECKED -> CheckState.CHECKED
            CheckState.CHECKED -> CheckState.UNCHECKED
            // A tap on an indeterminate box always leads to unchecked.
            CheckState.INDETERMINATE -> CheckState.UNCHECKED
        }
        setCustomState(newState)
        updateButtonDrawable()
        // isChecked is synced after checkState changes, so the listener receives the new value.
        isChecked = checkState == CheckState.CHECKED
        onCheckedChangeListener?.invoke(this, isChecked)
    }
}

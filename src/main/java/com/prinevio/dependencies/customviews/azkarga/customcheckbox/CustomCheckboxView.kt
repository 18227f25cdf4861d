/*
 * A checkbox with three states (unchecked, checked, indeterminate) and a separate error flag. Its
 * button image is chosen from the state, the error flag and the enabled flag. init reads these
 * from XML, applies a default style and then draws the button. checkState, not the platform
 * checked flag, decides the image; setCheckedValue and toggle keep isChecked in step with it.
 * onCreateDrawableState adds indeterminate and error as extra drawable states, so the setters call
 * refreshDrawableState before redrawing.
 */
package com.prinevio.dependencies.customviews.azkarga.customcheckbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import es.prinevio.recargaverde.R

class CustomCheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle, defStyleRes: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    enum class CheckState {
        UNCHECKED, CHECKED, INDETERMINATE
    }

    /**
     * INDETERMINATE has no platform equivalent, so this field tracks it beside isChecked.
     */
    private var checkState: CheckState = CheckState.UNCHECKED
    private var errorState: Boolean = false
    /**
     * Invoked only from toggle, after isChecked is updated; setCheckedValue does not call it.
     */
    private var onCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null

    init {
        // The TypedArray is recycled in finally, so it is released even if a setter below throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomCheckboxView, defStyleAttr, defStyleRes).apply {
            try {
                // The indeterminate attribute wins over android:checked, which the super
                // constructor has already applied; state_indeterminate=true with checked=true
                // gives INDETERMINATE.
                setCustomState(if (getBoolean(R.styleable.CustomCheckboxView_state_indeterminate, false)) CheckState.INDETERMINATE else if (isChecked) CheckState.CHECKED else CheckState.UNCHECKED)
                setError(getBoolean(R.styleable.CustomCheckboxView_state_error, false))
                // Read straight from the raw XML attributes rather than the theme; true when attrs
                // is null or the attribute is absent.
                isEnabled = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android", "enabled", true) ?: true
            } finally {
                recycle()
            }
        }
        // Runs after the attribute setters, so the default left padding replaces any left padding
        // set in XML.
        applyDefaultStyle()
        updateButtonDrawable()
    }
    /**
     * refreshDrawableState makes onCreateDrawableState run again so the indeterminate drawable
     * state follows the new value.
     */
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
        // 8dp in pixels, truncated; at density 2.0 this is 16 px. Only the left padding changes.
        setPadding((8 * context.resources.displayMetrics.density).toInt(), paddingTop, paddingRight, paddingBottom)
        setTextColor(context.getColor(R.color.defaultTextColor))
        // Applied after setTextColor, so a text color defined in this appearance style takes
        // precedence.
        setTextAppearance(R.style.defaultTextAppearance)
    }
    fun updateButtonDrawable() {
        // Branches are tried top-down and error images are used only while enabled; for example,
        // error with CHECKED and disabled skips the first six and gets checkbox_checked_disabled.
        val buttonDrawable: Drawable? = when {
            errorState && checkState == CheckState.CHECKED && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_error_checked)
            errorState && checkState == CheckState.UNCHECKED && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_error_unchecked)
            errorState && checkState == CheckState.INDETERMINATE && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_error_indeterminate)
            checkState == CheckState.CHECKED && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_checked)
            checkState == CheckState.UNCHECKED && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_unchecked)
            checkState == CheckState.INDETERMINATE && isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_indeterminate)
            checkState == CheckState.CHECKED && !isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_checked_disabled)
            checkState == CheckState.UNCHECKED && !isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_unchecked_disabled)
            checkState == CheckState.INDETERMINATE && !isEnabled -> AppCompatResources.getDrawable(context, R.drawable.checkbox_indeterminate_disabled)
            else -> AppCompatResources.getDrawable(context, R.drawable.checkbox_unchecked)
        }
        this.buttonDrawable = buttonDrawable
    }
    fun getCheckState(): Boolean {
        return isChecked
    }
    fun getErrorState(): Boolean {
        return errorState
    }
    /**
     * Two extra slots are reserved because mergeDrawableStates writes into the spare space of the
     * array, and up to two custom states (indeterminate and error) can be added.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (checkState == CheckState.INDETERMINATE) mergeDrawableStates(drawableState, intArrayOf(R.attr.state_indeterminate))
        if (errorState) mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        return drawableState
    }
    /**
     * Always leaves the box checked or unchecked, never INDETERMINATE.
     */
    fun setCheckedValue(checked: Boolean) {
        isChecked = checked
        setCustomState(if (checked) CheckState.CHECKED else CheckState.UNCHECKED)
    }
    /**
     * While disabled, the error flag has no effect on the image chosen.
     */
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
    /**
     * Cycles unchecked to checked and back; indeterminate goes to unchecked. super.toggle is not
     * called, so isChecked is set here from the new state before the listener gets that value.
     */
    override fun toggle() {
        val newState = when (checkState) {
            CheckState.UNCHECKED -> CheckState.CHECKED
            CheckState.CHECKED -> CheckState.UNCHECKED
            CheckState.INDETERMINATE -> CheckState.UNCHECKED
        }
        setCustomState(newState)
        updateButtonDrawable()
        isChecked = checkState == CheckState.CHECKED
        onCheckedChangeListener?.invoke(this, isChecked)
    }
}

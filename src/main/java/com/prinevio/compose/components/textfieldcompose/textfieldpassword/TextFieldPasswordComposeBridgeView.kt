/*
 * Hosts the Compose TextFieldPassword inside a classic view layout. The constructor reads XML
 * attributes into Compose MutableState holders for model, state and style, and Content hands those
 * holders to TextFieldPassword. Focus changes and typed text come back through callbacks into
 * LiveData for view-based observers. The setters replace the held values with new copies rather
 * than changing them in place, so the composable sees the updates.
 */
package com.prinevio.compose.components.textfieldcompose.textfieldpassword

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.CriterionItem
import unnamed.R
import unnamed.KeyboardActionListener
import unnamed.PasswordFieldModel
import unnamed.TextFieldCommonStyle
import unnamed.TextFieldPassword
import unnamed.TextFieldPasswordState
import unnamed.ThemeManager
import unnamed.ThemeType

class TextFieldPasswordComposeBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Starts as null, which means no focus change has been reported yet.
     */
    private val isFocused = MutableLiveData<Boolean?>(null)
    /**
     * Updated only by onTextChange while the user types. It is separate from model.userText, which
     * getUserText reads and setUserText writes.
     */
    private val userText = MutableLiveData("")
    /**
     * Read when Content composes. It is a plain var, not state, so changing it does not by itself
     * trigger recomposition.
     */
    private var keyboardActionListener: KeyboardActionListener? = null
    /**
     * Assigned in initFromAttributes during construction, before Content or any getter can read
     * it.
     */
    private lateinit var model: MutableState<PasswordFieldModel>
    private lateinit var state: MutableState<TextFieldPasswordState>
    private lateinit var style: MutableState<TextFieldCommonStyle>
    val styles: TextFieldCommonStyle
        /**
         * Returns the current text field styles.
         */
        get() = style.value

    val userTextLiveData: LiveData<String>
        /**
         * Returns the LiveData for user text input.
         */
        get() = userText

    fun getIsFocused(): LiveData<Boolean?> = isFocused

    /**
     * Returns the current snapshot. setModel and the single-field setters assign new copies, so
     * this object is not changed by later calls.
     */
    fun getModel(): PasswordFieldModel = model.value

    fun getUserText(): String = model.value.userText

    init {
        initFromAttributes(context, attrs)
    }

    @Composable
    override fun Content(): Unit {
        TextFieldPassword(
            model = model,
            state = state,
            style = style,
            keyboardActionListener = keyboardActionListener,
            onIsFocusedChange = { focus ->
                isFocused.value = focus
            },
            onTextChange = { text ->
                userText.value = text
            }
        )
    }

    /**
     * Initializes styles and state from XML attributes.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?): Unit {
        // Runs before the attributes are read from context.theme.
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        style = mutableStateOf(TextFieldCommonStyle())
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextFieldPasswordComposeBridgeView,
            0,
            0
        )
        // Defaults differ: a field with no isEnabled attribute starts disabled, while isVisible
        // defaults to true.
        val isEnabled = a.getBoolean(R.styleable.TextFieldPasswordComposeBridgeView_isEnabled, false)
        val isVisible = a.getBoolean(R.styleable.TextFieldPasswordComposeBridgeView_isVisible, true)
        // Missing resource attributes fall back to the companion defaults.
        val styleRes = a.getResourceId(R.styleable.TextFieldPasswordComposeBridgeView_styleRes, DEFAULT_STYLE_RES)
        val labelStyle = a.getResourceId(R.styleable.TextFieldPasswordComposeBridgeView_labelStyle, DEFAULT_LABEL_STYLE)
        val helperStyle = a.getResourceId(R.styleable.TextFieldPasswordComposeBridgeView_helperStyle, DEFAULT_HELPER_STYLE)
        // orEmpty turns a missing string attribute into an empty string instead of null.
        val label = a.getString(R.styleable.TextFieldPasswordComposeBridgeView_label).orEmpty()
        val placeholder = a.getString(R.styleable.TextFieldPasswordComposeBridgeView_placeholder).orEmpty()
        val helperText = a.getString(R.styleable.TextFieldPasswordComposeBridgeView_helperText).orEmpty()
        state = mutableStateOf(TextFieldPasswordState.Idle)
        model = mutableStateOf(
            PasswordFieldModel(
                isEnabled = isEnabled,
                criteria = emptyList(),
                labelText = label,
                placeholderText = placeholder,
                helperText = helperText,
                isVisible = isVisible,
                styleRes = styleRes,
                labelStyle = labelStyle,
                helperStyle = helperStyle
            )
        )
        // The TypedArray is released only after every value has been read from it, so it must not
        // be used past this line.
        a.recycle()
    }

    /**
     * Sets the keyboard action listener.
     */
    fun setKeyboardActionListener(listener: KeyboardActionListener): Unit {
        keyboardActionListener = listener
    }

    /**
     * Updates the password field state to ERROR.
     */
    fun setErrorState(): Unit {
        // Stays Error until resetState sets it back to Idle.
        state.value = TextFieldPasswordState.Error
    }

    /**
     * Sets the password field state to IDLE.
     */
    fun resetState(): Unit {
        state.value = TextFieldPasswordState.Idle
    }

    /**
     * Merges the given model into a copy of the current one, skipping null values and a blank user text.
     */
    fun setModel(newModel: PasswordFieldModel): Unit {
        // Mutates a copy of the current model and assigns it to model.value, like the
        // single-field setters below.
        this.model.value = this.model.value.copy().apply {
            // Inside apply these names resolve to the model copy, not the view. isEnabled is
            // always overwritten, while the other fields are skipped when null.
            isEnabled = newModel.isEnabled
            // Two-step fallback for userText. An empty "" keeps the current text. A blank "  "
            // passes this check but fails the isNotBlank check below, so the current text is kept.
            // "abc" replaces it.
            val newUserText = newModel.userText
                .takeIf { it.isNotEmpty() }
                ?: userText

            userText = newUserText
                .takeIf { it.isNotBlank() }
                ?: userText

            // Each nullable field of newModel overrides the current value only when it is
            // non-null.
            newModel.criteria?.let { criteria = it }
            newModel.labelText?.let { labelText = it }
            newModel.helperText?.let { helperText = it }
            newModel.placeholderText?.let { placeholderText = it }
            newModel.title?.let { title = it }
            newModel.isVisible?.let { isVisible = it }
            newModel.styleRes?.let { styleRes = it }
            newModel.labelStyle?.let { labelStyle = it }
            newModel.helperStyle?.let { helperStyle = it }
            newModel.keyboardActions?.let { keyboardActions = it }
            newModel.keyboardOptions?.let { keyboardOptions = it }
        }
    }

    /**
     * Updates the criteria title in the password field model.
     */
    fun setTitleCriteria(newTitle: String): Unit {
        // A new copy is assigned so the MutableState holds a different value. Compose then
        // recomposes if the copy differs by equals.
        model.value = model.value.copy(title = newTitle)
    }

    /**
     * Updates the label text in the password field model.
     */
    fun setLabelText(newText: String): Unit {
        model.value = model.value.copy(labelText = newText)
    }

    /**
     * Updates the supporting text in the password field model.
     */
    fun setHelperText(newText: String): Unit {
        model.value = model.value.copy(helperText = newText)
    }

    /**
     * Updates the user text input in the password field model.
     */
    fun setUserText(newText: String): Unit {
        // Changes only the model. userTextLiveData is not updated and keeps the last typed text.
        model.value = model.value.copy(userText = newText)
    }

    /**
     * Replaces the criteria list in the password field model.
     */
    fun setCriteria(newCriteria: List<CriterionItem>): Unit {
        model.value =
            model.value.copy(criteria = newCriteria)
    }

    /**
     * Replaces the text field styles with all values from [newStyles].
     */
    fun setStyles(newStyles: TextFieldCommonStyle): Unit {
        // Only the eight listed color fields are taken from newStyles. Any other fields of the
        // current style are kept.
        val value = style.value
        style.value = value.copy(
            colorBackground = newStyles.colorBackground,
            colorEnabledResourceGeneral = newStyles.colorEnabledResourceGeneral,
            colorEnabledResourceSelected = newStyles.colorEnabledResourceSelected,
            colorEnabledResourceActive = newStyles.colorEnabledResourceActive,
            colorEnabledResourceError = newStyles.colorEnabledResourceError,
            colorEnabledResourceDisabled = newStyles.colorEnabledResourceDisabled,
            colorBorderGeneral1 = newStyles.colorBorderGeneral1,
            colorBackgroundGeneral3 = newStyles.colorBackgroundGeneral3
        )
    }

    /**
     * Default style resources, used when the XML leaves styleRes, labelStyle or helperStyle unset.
     */
    companion object {
        private val DEFAULT_STYLE_RES = R.style.TextFieldPasswordDefault
        private val DEFAULT_LABEL_STYLE = R.style.textFieldLabel
        private val DEFAULT_HELPER_STYLE = R.style.textFieldHelper
    }
}

/*
 * Embeds the TextFieldWithSuggestions composable in a classic View and lets View code drive it
 * through plain setters and getters. The init block calls initAttributes, which reads the XML
 * attributes into a model and sets up the model, state and style holders; the lateinit holders
 * have no value before that call. Each setter replaces model.value with a copy, or swaps the state
 * or style value, and Content recomposes from the new value. Focus and text events that the
 * composable reports are written into two LiveData fields. Callers observe those through the
 * getters.
 */
package com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import unnamed.KeyboardActionListener
import unnamed.R
import unnamed.TextFieldCommonStyle
import unnamed.TextFieldWithSuggestions
import unnamed.TextFieldWithSuggestionsModel
import unnamed.TextFieldWithSuggestionsState
import unnamed.ThemeManager
import unnamed.ThemeType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Hosts the TextFieldWithSuggestions composable inside a View; model, state, style and the
 * keyboard action listener are MutableState so each setter triggers recomposition.
 */
class TextFieldWithSuggestionsComposeBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Stays null until the composable first reports focus, so observers can tell "no focus event
     * yet" apart from an unfocused field.
     */
    private val isFocusedState = MutableLiveData<Boolean?>(null)
    /**
     * Receives each text change the composable reports; this value is separate from
     * model.forcedText, which only the setters here write.
     */
    private val inputText = MutableLiveData("")
    private lateinit var state: MutableState<TextFieldWithSuggestionsState>
    private lateinit var model: MutableState<TextFieldWithSuggestionsModel>
    private lateinit var style: MutableState<TextFieldCommonStyle>
    /**
     * Content reads .value, so setting a new listener recomposes the composable with that
     * listener; until then the composable gets null.
     */
    private val keyboardActionListener = mutableStateOf<KeyboardActionListener?>(null)

    /**
     * Content wraps this in a lambda, so the function stored here at click time is the one that
     * runs.
     */
    private var onClickAction: () -> Unit = {}
    /**
     * Calls applyTheme before reading attributes, then fills style, state and model. The defaults
     * are: enabled false, visible true, the companion styles for the three appearances, and "" for
     * any missing label, placeholder or helper string.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) = with(ThemeManager) {
        applyTheme(ThemeType.MAIN, context)
        style = mutableStateOf(TextFieldCommonStyle())
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextFieldWithSuggestionsComposeBridgeView,
            0,
            0
        )
        // A field declared in XML without the enabled attribute therefore starts with enabled =
        // false in its model.
        val enabled = typedArray.getBoolean(R.styleable.TextFieldWithSuggestionsComposeBridgeView_enabled, false)
        val visible = typedArray.getBoolean(R.styleable.TextFieldWithSuggestionsComposeBridgeView_visible, true)
        val labelTextStyle = typedArray.getResourceId(
            R.styleable.TextFieldWithSuggestionsComposeBridgeView_labelTextAppearance,
            DEFAULT_LABEL_APPEARANCE
        )
        val inputTextStyle = typedArray.getResourceId(
            R.styleable.TextFieldWithSuggestionsComposeBridgeView_inputTextAppearance,
            DEFAULT_INPUT_APPEARANCE
        )
        val helperTextStyle = typedArray.getResourceId(
            R.styleable.TextFieldWithSuggestionsComposeBridgeView_helperTextAppearance,
            DEFAULT_HELPER_APPEARANCE
        )
        val label = typedArray.getString(R.styleable.TextFieldWithSuggestionsComposeBridgeView_label).orEmpty()
        val placeholder = typedArray.getString(R.styleable.TextFieldWithSuggestionsComposeBridgeView_placeholder).orEmpty()
        val helper = typedArray.getString(R.styleable.TextFieldWithSuggestionsComposeBridgeView_helper).orEmpty()
        // Every instance starts Idle; only the state setters below change it.
        state = mutableStateOf(value = TextFieldWithSuggestionsState.Idle)
        // Never-equal, so refresh() recomposes after the model object was changed in place.
        model = mutableStateOf(
            TextFieldWithSuggestionsModel(
                enabled = enabled,
                mappedSuggestions = emptyList(),
                label = label,
                placeholder = placeholder,
                helper = helper,
                isVisible = visible,
                labelTextAppearance = labelTextStyle,
                inputTextAppearance = inputTextStyle,
                helperTextAppearance = helperTextStyle
            ),
            neverEqualPolicy()
        )
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle()
    }

    /**
     * Changes the state to Active State.
     */
    fun setActiveState() {
            // The state setters touch only the state holder; the model, including enabled and
            // isVisible, stays as it is.
            state.value = TextFieldWithSuggestionsState.Active
    }

    /**
     * Sets the IME action of the keyboard options.
     */
    fun applyPrimaryStyle() {
        // The apply*Style methods build their options from KeyboardOptions.Default, so they drop
        // earlier settings. For example, applyIndicatorStyle followed by applyPrimaryStyle leaves
        // imeAction Next with the default keyboard type, not Number.
        model.value = model.value.copy(keyboardOptionsWrapper = KeyboardOptions.Default.copy(imeAction = ImeAction.Next))
    }

    /**
     * Sets the IME action of the keyboard options.
     */
    fun applySecondaryStyle() {
        model.value = model.value.copy(keyboardOptionsWrapper = KeyboardOptions.Default.copy(imeAction = ImeAction.Done))
    }

    /**
     * Sets the IME action and the keyboard type of the keyboard options.
     */
    fun applyIndicatorStyle() {
        model.value = model.value.copy(
            keyboardOptionsWrapper = KeyboardOptions
                .Default
                .copy(imeAction = ImeAction.Done, keyboardType = KeyboardType.Number)
        )
    }

    /**
     * Sets the IME action and the keyboard type of the keyboard options.
     */
    fun applyDecorStyle() {
        model.value = model.value.copy(
            keyboardOptionsWrapper = KeyboardOptions
                .Default
                .copy(imeAction = ImeAction.Done, keyboardType = KeyboardType.Phone)
        )
    }

    /**
     * Sets the IME action of the keyboard options.
     */
    fun applyTertiaryStyle() {
        model.value = model.value.copy(
            keyboardOptionsWrapper = KeyboardOptions
                .Default
                .copy(imeAction = ImeAction.Go)
        )
    }

    fun setErrorState() {
            state.value = TextFieldWithSuggestionsState.Error
    }

    fun setEnabledFlag() {
        // Sets isFileSelectionCase to true; resetModelFields sets it back to false, and setModel
        // overwrites it with the incoming value.
        model.value = model.value.copy(isFileSelectionCase = true)
    }

    companion object {
        /**
         * Used by initAttributes only when the XML omits the matching appearance attribute.
         */
        val DEFAULT_LABEL_APPEARANCE = R.style.textFieldLabel
        val DEFAULT_INPUT_APPEARANCE = R.style.textFieldInput
        val DEFAULT_HELPER_APPEARANCE = R.style.textFieldHelper
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the fields above
     * already exist. The lateinit holders are assigned here before any public method can be
     * called.
     */
    init {
        initAttributes(context, attrs)
    }

    /**
     * Sets model data.
     */
    //region Setters
    fun setHelperText(newText: String) {
        model.value = model.value.copy(helper = newText)
    }

    fun setSuggestionList(newSuggestions: List<String>){
        // Replaces the whole list rather than appending to it.
        model.value = model.value.copy(mappedSuggestions = newSuggestions)
    }

    fun setDisabledState() {
            state.value = TextFieldWithSuggestionsState.Disabled
    }

    fun setIdleState() {
            state.value = TextFieldWithSuggestionsState.Idle
    }

    fun resetModelFields() {
        model.value = model.value.copy(isFileSelectionCase = false)
    }

    fun isActiveState(): Boolean {
        return state.value == TextFieldWithSuggestionsState.Active
    }

    fun toggleEnabled() {
        // Flips isToggled, so two calls restore the original value.
        model.value = model.value.copy(isToggled = !model.value.isToggled)
    }
    //endregion

    //region Compose content
    @Composable
    override fun Content() {
        // The model, state and style holders are passed as MutableState objects, so the composable
        // reads their current values itself. Only the listener is unwrapped here.
        TextFieldWithSuggestions(
            model = model,
            state = state,
            styles = style,
            keyboardActionListener = keyboardActionListener.value,
            onClick = { onClickAction.invoke() },
            onFocusChanges = { isFocusedState.value = it },
            onInputTextChanges = { inputText.value = it }
        )
    }

    /**
     * Returns the model's forcedText; text reported by the composable reaches callers through
     * getOnInputTextChanges instead.
     */
    fun getUserText():String{return model.value.forcedText}

    /**
     * The label is treated as nullable and comes back as "" when it is missing.
     */
    fun getLabelText():String{return model.value.label ?: ""}

    /**
     * Returns the live model object; changes made to it directly are not shown until model is
     * assigned again.
     */
    fun getModel():TextFieldWithSuggestionsModel{return model.value}

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        keyboardActionListener.value = listener
    }

    fun setModel(newModel: TextFieldWithSuggestionsModel){
        // Takes the listed fields from newModel and keeps the current object's values for the
        // rest, such as suggestionsVisible.
        val current = model.value
        // For example, with current forcedText "abc" and newModel.forcedText "  ", ifEmpty passes
        // "  " through and ifBlank then returns "abc".
        model.value = current.copy(
            enabled = newModel.enabled,
            mappedSuggestions = newModel.mappedSuggestions,
            error = newModel.error,
            isFileSelectionCase = newModel.isFileSelectionCase,
            label = newModel.label,
            placeholder = newModel.placeholder,
            // An empty or blank user text keeps the current one
            forcedText = newModel.forcedText.ifEmpty { current.forcedText }.ifBlank { current.forcedText },
            helper = newModel.helper,
            isToggled = newModel.isToggled,
            isVisible = newModel.isVisible,
            labelTextAppearance = newModel.labelTextAppearance,
            inputTextAppearance = newModel.inputTextAppearance,
            helperTextAppearance = newModel.helperTextAppearance,
            keyboardActions = newModel.keyboardActions,
            keyboardOptionsWrapper = newModel.keyboardOptionsWrapper
        )
    }

    //region Live Data

    /** Provides text of the input*/
    fun getOnInputTextChanges(): LiveData<String> {
        // Returned as read-only LiveData, so only this view's composable callback writes the text.
        return inputText
    }

    /** Provides the focus change state */
    fun getIsFocused():LiveData<Boolean?>{
        // Emits true or false on each focus change after the initial null.
        return isFocusedState
    }

    /**
     * Copies only the eight color fields listed; all other fields of the current style keep their
     * values.
     */
    fun setStyles(newStyles: TextFieldCommonStyle) {
        this.style.value = style.value.copy(
            colorBackground = newStyles.colorBackground,
            colorEnabledResourceGeneral = newStyles.colorEnabledResourceGeneral,
            colorEnabledResourceSelected = newStyles.colorEnabledResourceSelected,
            colorEnabledResourceActive = newStyles.colorEnabledResourceActive,
            colorEnabledResourceError = newStyles.colorEnabledResourceError,
            colorEnabledResourceDisabled = newStyles.colorEnabledResourceDisabled,
            colorBorderGeneral1 = newStyles.colorBorderGeneral1,
            colorBackgroundGeneral3 = newStyles.colorBackgroundGeneral3,
        )
    }

    fun setUserText(newText: String) {
        // Because the model uses a never-equal policy, setting the same text again still triggers
        // recomposition.
        model.value = model.value.copy(forcedText = newText)
    }

    fun setLabelText(newText: String) {
        model.value = model.value.copy(label = newText)
    }

    fun getStyles(): TextFieldCommonStyle {
        return style.value
    }
    //endregion

    //region Form validation (sign-up steps)
    fun showError() = setErrorState()

    /**
     * True only in the Error state; Active, Idle and Disabled all return false.
     */
    fun hasError(): Boolean = state.value == TextFieldWithSuggestionsState.Error

    /** Leaves the error state only; an active or disabled field keeps its state. */
    fun hideError() {
        if (hasError()) setIdleState()
    }

    fun clearError() = hideError()

    /**
     * Goes to Idle from any state, unlike hideError, which only leaves Error.
     */
    fun resetState() = setIdleState()

    fun setTextKeyboard() {
        // Copies the current options, so an imeAction set by an apply*Style method is kept and
        // only the keyboard type changes.
        model.value = model.value.copy(keyboardOptionsWrapper = model.value.keyboardOptionsWrapper.copy(keyboardType = KeyboardType.Text))
    }

    fun setNumericKeyboard() {
        // Changes only the keyboard type; for example, after applyTertiaryStyle the imeAction
        // stays Go.
        model.value = model.value.copy(keyboardOptionsWrapper = model.value.keyboardOptionsWrapper.copy(keyboardType = KeyboardType.Number))
    }

    fun showSuggestions() {
        // The visibility flag lives in the model, so setModel leaves it unchanged, while a full
        // model replacement elsewhere would not.
        model.value = model.value.copy(suggestionsVisible = true)
    }

    /** Closes the list until the user types again or showSuggestions is called. */
    fun hideSuggestions() {
        model.value = model.value.copy(suggestionsVisible = false)
    }

    /** Shows what was set in place on getModel() (enabled, editable, selectedIndex). */
    fun refresh() {
        model.value = model.value
    }
    //endregion

}

/*
 * Embeds a Compose suggestion text field in an Android View and gives View code a setter and
 * getter API for it. Construction reads XML attributes and builds three state holders from them:
 * display state, content model and style. All three are passed as holders into
 * SuggestionTextField. Events from the composable are forwarded to LiveData for focus and picked
 * text, or to the click action. Model changes always store a new copy. clearUserText also bumps
 * resetKey, which makes Content rebuild the field.
 */
package com.prinevio.compose.components.textfieldcompose.textfielddropdown

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.KeyboardActionListener
import unnamed.SuggestionTextField
import unnamed.TextFieldCommonStyle
import unnamed.TextFieldDropdownModel
import unnamed.TextFieldDropdownState
import unnamed.ThemeManager
import unnamed.ThemeType
import unnamed.R

class TextFieldDropdownComposeBridgeView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

	/**
	 * Fallback resource ids that setupFromAttributes uses when the XML leaves out the icon, error
	 * or helper resource attributes.
	 */
	companion object Helpers {
		private val defaultStyleResId = R.style.TextFieldDropdownDefault
		private val defaultLabelStyleResId = R.style.TextFieldDropdownLabelDefault
		private val defaultHelperStyleResId = R.style.TextFieldDropdownHelperDefault
	}

	private lateinit var viewState: MutableState<TextFieldDropdownState>
	private lateinit var modelState: MutableState<TextFieldDropdownModel>
	private lateinit var styleState: MutableState<TextFieldCommonStyle>

	/**
	 * Holds the last suggestion reported by the composable and starts as an empty string.
	 * Observers read it through getOnInputTextChanges.
	 */
	private val inputTextData = MutableLiveData("")
	/**
	 * Stays null until the composable first reports a focus change, so observers see null as
	 * different from false.
	 */
	private val isFocusedData: MutableLiveData<Boolean?> = MutableLiveData(null)
	private var onClickAction: () -> Unit = {}
	private var keyboardActionListener: KeyboardActionListener? = null
	/**
	 * Used only as the key in Content.
	 */
	private val resetKey = mutableStateOf(0)

	init {
		setupFromAttributes(context, attrs)
	}

	@Composable
	override fun Content() {
		// The text field is recreated whenever the reset key changes
		key(resetKey.value) {
			SuggestionTextField(
				model = modelState,
				state = viewState,
				style = styleState,
				keyboardActionListener = keyboardActionListener,
				onClickAction = ::dispatchClick,
				onFocusChange = ::dispatchFocusChange,
				onSuggestionSelected = ::dispatchInputText
			)
		}
	}

	private fun dispatchClick() {
		onClickAction.invoke()
	}

	private fun dispatchFocusChange(value: Boolean) {
		isFocusedData.value = value
	}

	fun getIsFocused(): LiveData<Boolean?> = isFocusedData

	fun getModel(): TextFieldDropdownModel {
		return modelState.value
	}

	private fun dispatchInputText(value: String) {
		inputTextData.value = value
	}

	fun setModel(newModel: TextFieldDropdownModel) {
		// Only the listed fields are taken from newModel. The result is built by copying the
		// current model, so any other field keeps its present value.
		val current = modelState.value
		modelState.value = current.copy(
			isPrimary = newModel.isPrimary,
			items = newModel.items,
			selectedIndex = newModel.selectedIndex,
			isFlagged = newModel.isFlagged,
			label = newModel.label,
			hint = newModel.hint,
			text = newModel.text,
			helper = newModel.helper,
			hasIcon = newModel.hasIcon,
			iconRes = newModel.iconRes,
			errorRes = newModel.errorRes,
			helperRes = newModel.helperRes,
			extra = newModel.extra,
			keyboardOptions = newModel.keyboardOptions
		)
	}

	fun getOnInputTextChanges(): LiveData<String> {
		return inputTextData
	}

	fun setStyles(newStyles: TextFieldCommonStyle) {
		val current = styleState.value
		// Takes exactly the eight colour fields named here from newStyles and keeps the rest of
		// the current style through copy.
		styleState.value = current.copy(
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

	fun getStyles(): TextFieldCommonStyle {
		return styleState.value
	}

	fun getUserText(): String {
		return modelState.value.text
	}

	fun setUserText(newText: String) {
		modelState.value = modelState.value.copy(text = newText)
	}

	fun setPrimaryStyle() {
		// Replaces the keyboard options with the library defaults plus ImeAction.Next, so other
		// options stored in the model are lost. isPrimary itself is not touched.
		modelState.value = modelState.value.copy(
			keyboardOptions = KeyboardOptions.Default.copy(
				imeAction = ImeAction.Next
			)
		)
	}

	fun setSecondaryStyle() {
		modelState.value = modelState.value.copy(
			keyboardOptions = KeyboardOptions.Default.copy(
				imeAction = ImeAction.Done
			)
		)
	}

	fun toggleFlagState() {
		// Inverts the same flag that showHelper sets to true and confirmSelection sets to false.
		modelState.value = modelState.value.copy(isFlagged = !modelState.value.isFlagged)
	}

	fun setHelperText(newText: String) {
		modelState.value = modelState.value.copy(helper = newText)
	}

	fun setKeyboardActionListener(listener: KeyboardActionListener) {
		keyboardActionListener = listener
	}

	fun setLabelText(newText: String) {
		modelState.value = modelState.value.copy(label = newText)
	}

	fun setSuggestionList(newSuggestions: List<String>) {
		modelState.value = modelState.value.copy(items = newSuggestions)
	}

	fun clearUserText() {
		// Builds a new model rather than copying. Suggestions, selection, the flag and hasIcon are
		// reset, and the text is emptied. Label, hint, helper, resource ids, extra and keyboard
		// options carry over.
		modelState.value = TextFieldDropdownModel(
			isPrimary = modelState.value.isPrimary,
			items = emptyList(),
			selectedIndex = null,
			isFlagged = false,
			label = modelState.value.label,
			hint = modelState.value.hint,
			text = "",
			helper = modelState.value.helper,
			hasIcon = false,
			iconRes = modelState.value.iconRes,
			errorRes = modelState.value.errorRes,
			helperRes = modelState.value.helperRes,
			extra = modelState.value.extra,
			keyboardOptions = modelState.value.keyboardOptions
		)
		// A field with a confirmed choice drops back to Idle once its text is gone. Idle and
		// Focused are left as they are.
		if (isReadyState()) setIdleState()
		// Incrementing the key, for example from 0 to 1, makes Content discard the old field and
		// everything it remembered, then compose a new one from the cleared model.
		resetKey.value++
	}

	fun isReadyState(): Boolean {
		return viewState.value == TextFieldDropdownState.Ready
	}

	fun setIdleState() {
		viewState.value = TextFieldDropdownState.Idle
	}

	fun setFocusedState() {
		viewState.value = TextFieldDropdownState.Focused
	}

	fun setReadyState() {
		viewState.value = TextFieldDropdownState.Ready
	}

	/** A choice was made from the list (sign-up steps); it clears an error shown by showHelper. */
	fun confirmSelection() {
		modelState.value = modelState.value.copy(isFlagged = false)
		// The flag is cleared before the state changes, so a field that reaches Ready is no longer
		// flagged.
		setReadyState()
	}

	/** Shows the helper text set before as an error, until a choice is confirmed. */
	fun showHelper() {
		modelState.value = modelState.value.copy(isFlagged = true)
	}

	/** Closes the list; a field with a confirmed choice stays Ready. */
	fun dismissDropdown() {
		// For example, a field in Focused moves to Idle, while one already Idle is simply set to
		// Idle again.
		if (!isReadyState()) setIdleState()
	}

	private fun setupFromAttributes(context: Context, attrs: AttributeSet?) {
		ThemeManager.applyTheme(ThemeType.MAIN, context)
		styleState = mutableStateOf(TextFieldCommonStyle())
		// Each read below supplies its own default for an attribute that the XML does not set.
		// Missing strings become empty through the elvis operator.
		val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TextFieldDropdown, 0, 0)
		val isPrimary = typedArray.getBoolean(R.styleable.TextFieldDropdown_isPrimary, false)
		val hasIcon = typedArray.getBoolean(R.styleable.TextFieldDropdown_hasIcon, true)
		val iconRes = typedArray.getResourceId(R.styleable.TextFieldDropdown_iconRes, defaultStyleResId)
		val errorRes = typedArray.getResourceId(R.styleable.TextFieldDropdown_errorRes, defaultLabelStyleResId)
		val helperRes = typedArray.getResourceId(R.styleable.TextFieldDropdown_helperRes, defaultHelperStyleResId)
		val labelText = typedArray.getString(R.styleable.TextFieldDropdown_label) ?: ""
		val hintText = typedArray.getString(R.styleable.TextFieldDropdown_hint) ?: ""
		val helperText = typedArray.getString(R.styleable.TextFieldDropdown_helper) ?: ""
		// The view starts in Focused, not Idle. Only dismissDropdown moves a field that has not
		// reached Ready into Idle.
		viewState = mutableStateOf(TextFieldDropdownState.Focused)
		// Arguments left out here, such as text, selectedIndex, isFlagged, extra and
		// keyboardOptions, take the constructor's default values.
		modelState = mutableStateOf(
			TextFieldDropdownModel(
				isPrimary = isPrimary,
				items = emptyList(),
				label = labelText,
				hint = hintText,
				helper = helperText,
				hasIcon = hasIcon,
				iconRes = iconRes,
				errorRes = errorRes,
				helperRes = helperRes
			)
		)
		// Runs only after every value has been read, because the TypedArray must not be used after
		// it is recycled.
		typedArray.recycle()
	}
}

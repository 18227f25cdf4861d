/*
 * Renders a read-only, single-line Material text field whose text comes from a
 * SuggestionFieldModel, with a suggestion dropdown beneath it. The displayed TextFieldValue lives
 * in the remembered stateCursor, and the getStateCursor flag decides whether new values have their
 * cursor forced to the end of the text. Focus is mirrored in isStateFocused, which onFocusChanged
 * and toggleFocus update and which drives the label style, colours, trailing icons and dropdown.
 * Picking a suggestion or tapping the trailing icon writes state first and then toggles focus,
 * while keyboard actions are forwarded to an optional handler.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color

@Composable
fun SuggestionTextField(
    model: MutableState<SuggestionFieldModel>,
    state: MutableState<FieldState>,
    styles: MutableState<TextFieldStyles>,
    keyboardActions: KeyboardActionHandler?,
    onRightIconClick: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // Remembered so the same requester stays attached to the field across recompositions, which
    // lets toggleFocus request focus on it later.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Starts false and is read by the label style, colours, trailing icons and dropdown, so all of
    // them follow the field's focus.
    val isStateFocused = remember { mutableStateOf(false) }

    // The initial value puts the cursor after the last character, e.g. text "abc" gives
    // TextRange(3); because remember has no key, later model text reaches this state only through
    // updateCursorState or the change handlers.
    val stateCursor = remember {
        mutableStateOf(
            TextFieldValue(
                model.value.text,
                TextRange(model.value.text.length)
            )
        )
    }
    // Starts true, so the first value the field reports has its cursor moved to the end of the
    // text.
    val getStateCursor = remember { mutableStateOf(true) }

    val textValue = model.value.text
    // The handler is keyed on textValue, so a new lambda capturing the current model text is
    // created whenever that text changes; updateCursorState builds the stored value from that
    // captured text.
    SetStateCursorLauncher(
        textValue = textValue,
        isCursorAtEnd = isCursorAtEnd(getStateCursor),
        cursorState = getCursorState(stateCursor),
        onTextChange = remember(textValue) {
            { textFieldValue: TextFieldValue ->
                updateCursorState(textValue, stateCursor, getStateCursor, textFieldValue)
            }
        }
    )

    Column(
        modifier = Modifier.background(Color.White)
    ) {

        Box(
            modifier = Modifier
                .background(Color.White)
                .applyBoxStyle(),
        ) {
            // The field always shows whatever stateCursor holds, so every change must be written
            // there to become visible.
            val cursorState: TextFieldValue = getCursorState(stateCursor)

            // Only FieldState.Disabled turns the field off. A showIcon of null counts as false,
            // helper text is drawn only when supportingText is non-null, and null keyboardOptions
            // fall back to KeyboardOptions.Default. Values reported by the field go through
            // onTextFieldValueChange, which stores them before forwarding the text.
            TextField(
                cursorState,
                { onTextFieldValueChange(onTextChange, getStateCursor, stateCursor, it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionProvider.dp(16))
                    .focusable()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        onFocusChanged(onFocusChange, isStateFocused, it)
                    },
                enabled = state.value != FieldState.Disabled,
                readOnly = true,
                textStyle = TypographyTokens.current().bodyFont().toTextStyle(),
                label = {
                    FieldLabel(
                        model.value.label,
                        model.value.hint,
                        labelStyle(
                            isFocusedState(isStateFocused),
                            getCursorState(stateCursor).text,
                            state,
                        )
                    )
                },
                trailingIcon = {
                    TrailingIcons(
                        shouldShow = model.value.showIcon == true,
                        icon = model.value.icon,
                        title = model.value.iconTitle,
                        isFocused = isFocusedState(isStateFocused),
                        textFieldState = state.value,
                        onIconClick = {
                            onRightIconClickAction(
                                state,
                                onRightIconClick,
                                focusManager,
                                focusRequester,
                                onFocusChange,
                                isStateFocused
                            )
                        }
                    )
                },
                supportingText = {
                    val helperText: String? = model.value.supportingText
                    if (helperText != null)
                        drawHelperText(
                            text = helperText,
                            state = state.value,
                            helperTextStyle = styles.value
                        )
                },
                keyboardOptions = model.value.keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = KeyboardActions(
                    onDone = { onKeyboardDone(keyboardActions, this) },
                    onNext = { onKeyboardNext(keyboardActions, this) },
                    onGo = { onKeyboardGo(keyboardActions, this) },
                    onPrevious = { onKeyboardPrevious(keyboardActions, this) },
                    onSearch = { onKeyboardSearch(keyboardActions, this) },
                ),
                singleLine = true,
                colors = textFieldColors(
                    state.value,
                    styles.value,
                    isFocusedState(isStateFocused)
                )
            )
        }
        // The dropdown receives the tapped keyword and its index, and suggestionClick writes both
        // into the model before updating cursor and focus.
        SuggestionDropDown(
            isBelowMenuAnchor = false,
            title = model.value.suggestionsTitle,
            lastAutoFillJson = model.value.lastAutoFillJson,
            value = model.value.text,
            isFocused = isFocusedState(isStateFocused),
            textFieldState = styles.value,
            delegate = { keyword: String, index: Int ->
                suggestionClick(
                    model,
                    onTextChange,
                    stateCursor,
                    getStateCursor,
                    focusManager,
                    focusRequester,
                    onFocusChange,
                    isStateFocused,
                    suggestion = keyword,
                    i = index
                )
            })
    }

}

/**
 * Clicks are ignored while the field is Disabled; otherwise focus is toggled before
 * onRightIconClick runs, so onFocusChange has already reported the new state when the click
 * callback fires.
 */
private fun onRightIconClickAction(
    state: MutableState<FieldState>,
    onRightIconClick: () -> Unit,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onFocusChange: (Boolean) -> Unit,
    isStateFocused: MutableState<Boolean>
) {
    if (state.value != FieldState.Disabled) {
        toggleFocus(
            focusManager,
            focusRequester,
            onFocusChange,
            isStateFocused
        )
        onRightIconClick()
    }
}

/**
 * These small accessors are the only way the handlers below touch the remembered states, so each
 * read or write goes through one place.
 */
internal fun getCursorState(state: MutableState<TextFieldValue>): TextFieldValue = state.value
internal fun setCursorState(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

internal fun isCursorAtEnd(state: MutableState<Boolean>): Boolean = state.value
internal fun isFocusedState(state: MutableState<Boolean>): Boolean = state.value
internal fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setFocusState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Replaces the stored text with textValue and collapses the selection to its end, e.g. "hello"
 * gives TextRange(5). The flag becomes true only for empty text, so edits after non-empty text
 * keep the selection the field reports.
 */
internal fun updateCursorState(
    textValue: String,
    stateCursor: MutableState<TextFieldValue>,
    getStateCursor: MutableState<Boolean>,
    it: TextFieldValue,
) {
    setCursorState(
        stateCursor,
        getCursorState(stateCursor).copy(
            text = textValue,
            selection = TextRange(textValue.length),
        ),
    )
    setFlagState(getStateCursor, textValue.isEmpty())
}

/**
 * Each keyboard helper calls the matching method on the handler and does nothing when the handler
 * is null.
 */
internal fun onKeyboardSearch(
    keyboardActions: KeyboardActionHandler?,
    scope: KeyboardActionScope,
) {
    keyboardActions?.onSearch()
}

internal fun onKeyboardPrevious(
    keyboardActions: KeyboardActionHandler?,
    scope: KeyboardActionScope,
) {
    keyboardActions?.onPrevious()
}

internal fun onKeyboardGo(
    keyboardActions: KeyboardActionHandler?,
    scope: KeyboardActionScope,
) {
    keyboardActions?.onGo()
}

internal fun onKeyboardNext(
    keyboardActions: KeyboardActionHandler?,
    scope: KeyboardActionScope,
) {
    keyboardActions?.onNext()
}

internal fun onKeyboardDone(
    keyboardActions: KeyboardActionHandler?,
    scope: KeyboardActionScope,
) {
    keyboardActions?.onDone()
}

/**
 * isStateFocused is written before the caller is notified, so the flag already matches the value
 * passed to onFocusChange.
 */
internal fun onFocusChanged(
    onFocusChange: (Boolean) -> Unit,
    isStateFocused: MutableState<Boolean>,
    it: FocusState,
) {
    setFocusState(isStateFocused, it.isFocused)
    onFocusChange(it.isFocused)
}

/**
 * With the flag set, the selection moves to the end of the new text, e.g. "ab" becoming "abc"
 * gives TextRange(3); otherwise the field's own selection is kept. stateCursor is updated before
 * the caller hears of the new text.
 */
internal fun onTextFieldValueChange(
    onTextChange: (String) -> Unit,
    getStateCursor: MutableState<Boolean>,
    stateCursor: MutableState<TextFieldValue>,
    it: TextFieldValue,
) {
    setCursorState(
        stateCursor,
        if (isCursorAtEnd(getStateCursor)) it.copy(selection = TextRange(it.text.length))
        else it.copy()
    )
    onTextChange(it.text)
}

/**
 * Applies a tapped suggestion: the model gets the text and index, the caller is told of the text,
 * stateCursor takes the suggestion while keeping its current selection, and focus is toggled last.
 */
internal fun suggestionClick(
    model: MutableState<SuggestionFieldModel>,
    onTextChange: (String) -> kotlin.Unit,
    stateCursor: MutableState<TextFieldValue>,
    getStateCursor: MutableState<Boolean>,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onFocusChange: (Boolean) -> kotlin.Unit,
    isStateFocused: MutableState<Boolean>,
    suggestion: String,
    i: Int,
) {
    model.value.updateText(suggestion)
    model.value.updateSelectedIndex(i)
    onTextChange(suggestion)

    setCursorState(
        stateCursor, getCursorState(stateCursor).copy(
            text = suggestion
        )
    )
    // Setting the flag makes the next value the field reports snap its cursor to the end of the
    // suggestion.
    setFlagState(getStateCursor, true)
    // When the field was focused at the moment of the tap, this clears focus, and isStateFocused
    // becomes false.
    toggleFocus(focusManager, focusRequester, onFocusChange, isStateFocused)

}

// Clears focus when focused, otherwise requests it, then reports the new state.
internal fun toggleFocus(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onFocusChange: (Boolean) -> kotlin.Unit,
    isStateFocused: MutableState<Boolean>,
) {
    // isStateFocused is flipped directly in each branch, so the value reported at the end is the
    // toggled one, no matter when onFocusChanged runs.
    if (isFocusedState(isStateFocused)) {
        focusManager.clearFocus()
        setFocusState(isStateFocused, false)

    } else {
        focusRequester.requestFocus()
        setFocusState(isStateFocused, true)
    }
    onFocusChange(isFocusedState(isStateFocused))
}

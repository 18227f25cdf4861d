package unnamed

import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * What the field with suggestions shows. forcedText is the text in the field; mappedSuggestions
 * are offered while it is typed. In the file-selection case the field is not typed into and its
 * icon calls the click action instead.
 * enabled, editable and selectedIndex may be set in place on the bridge's model; the bridge's
 * refresh() then shows them. A null enabled or editable sets no lock: the field is typed into.
 * selectedIndex is the position in mappedSuggestions of the suggestion last picked.
 * suggestionsVisible is cleared by hideSuggestions and set again by typing or showSuggestions.
 */
data class TextFieldWithSuggestionsModel(
    var enabled: Boolean?,
    val mappedSuggestions: List<String>,
    var error: String? = null,
    val isFileSelectionCase: Boolean = false,
    val label: String? = null,
    val placeholder: String? = null,
    val forcedText: String = "",
    val helper: String? = null,
    val isToggled: Boolean = false,
    val isVisible: Boolean = true,
    @StyleRes val labelTextAppearance: Int = 0,
    @StyleRes val inputTextAppearance: Int = 0,
    @StyleRes val helperTextAppearance: Int = 0,
    val keyboardActions: KeyboardActions? = null,
    val keyboardOptionsWrapper: KeyboardOptions = KeyboardOptions.Default,
    var editable: Boolean? = null,
    var selectedIndex: Int? = null,
    val suggestionsVisible: Boolean = true,
)

enum class TextFieldWithSuggestionsState {
    Idle,
    Active,
    Error,
    Disabled
}

/**
 * Text field that lists, while focused, the suggestions containing the typed text (case ignored).
 * Typing or choosing a suggestion stores the text in the model and passes it to
 * onInputTextChanges. Error shows the model's error instead of the helper.
 */
@Composable
fun TextFieldWithSuggestions(
    model: MutableState<TextFieldWithSuggestionsModel>,
    state: MutableState<TextFieldWithSuggestionsState>,
    styles: MutableState<TextFieldCommonStyle>,
    keyboardActionListener: KeyboardActionListener?,
    onClick: () -> Unit,
    onFocusChanges: (Boolean) -> Unit,
    onInputTextChanges: (String) -> Unit,
) {
    val field = model.value
    if (!field.isVisible) return
    val focused = remember { mutableStateOf(false) }
    val isError = state.value == TextFieldWithSuggestionsState.Error
    val style = styles.value
    Column {
        DesignTextField(
            value = field.forcedText,
            onValueChange = {
                model.value = model.value.copy(forcedText = it, suggestionsVisible = true)
                onInputTextChanges(it)
            },
            style = style,
            label = field.label,
            placeholder = field.placeholder,
            helper = if (isError) field.error ?: field.helper else field.helper,
            enabled = field.enabled != false && state.value != TextFieldWithSuggestionsState.Disabled,
            isError = isError,
            onFocusChange = {
                focused.value = it
                onFocusChanges(it)
            },
            labelStyleRes = field.labelTextAppearance,
            inputStyleRes = field.inputTextAppearance,
            helperStyleRes = field.helperTextAppearance,
            readOnly = field.isFileSelectionCase || field.editable == false,
            keyboardOptions = field.keyboardOptionsWrapper,
            keyboardActions = field.keyboardActions ?: keyboardActionsOf(keyboardActionListener),
            trailingIcon = if (field.isFileSelectionCase) {
                {
                    Image(
                        painter = painterResource(R.drawable.ic_attach_file),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable { onClick() }
                    )
                }
            } else null,
        )
        val text = field.forcedText
        val matches = if (field.suggestionsVisible && focused.value && text.isNotEmpty()) {
            field.mappedSuggestions.filter { it.contains(text, ignoreCase = true) && it != text }
        } else emptyList()
        matches.forEach { suggestion ->
            Text(
                text = suggestion,
                style = ThemeManager.provider.typography.body,
                color = Color(style.colorEnabledResourceGeneral),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(style.colorBackground))
                    .clickable {
                        model.value = model.value.copy(
                            forcedText = suggestion,
                            selectedIndex = field.mappedSuggestions.indexOf(suggestion)
                        )
                        onInputTextChanges(suggestion)
                    }
                    .padding(12.dp)
            )
        }
    }
}

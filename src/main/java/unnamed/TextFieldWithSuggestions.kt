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
 */
data class TextFieldWithSuggestionsModel(
    val enabled: Boolean,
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
                model.value = model.value.copy(forcedText = it)
                onInputTextChanges(it)
            },
            style = style,
            label = field.label,
            placeholder = field.placeholder,
            helper = if (isError) field.error ?: field.helper else field.helper,
            enabled = field.enabled && state.value != TextFieldWithSuggestionsState.Disabled,
            isError = isError,
            onFocusChange = {
                focused.value = it
                onFocusChanges(it)
            },
            labelStyleRes = field.labelTextAppearance,
            inputStyleRes = field.inputTextAppearance,
            helperStyleRes = field.helperTextAppearance,
            readOnly = field.isFileSelectionCase,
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
        val matches = if (focused.value && text.isNotEmpty()) {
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
                        model.value = model.value.copy(forcedText = suggestion)
                        onInputTextChanges(suggestion)
                    }
                    .padding(12.dp)
            )
        }
    }
}

package unnamed

import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * What the drop-down field shows: the chosen text among items, its label, hint and helper, and the
 * text appearances of the input (iconRes), label (errorRes) and helper (helperRes). isFlagged
 * marks the field in error.
 */
data class TextFieldDropdownModel(
    val isPrimary: Boolean,
    val items: List<String>,
    val selectedIndex: Int? = null,
    val isFlagged: Boolean = false,
    val label: String,
    val hint: String,
    val text: String = "",
    val helper: String,
    val hasIcon: Boolean,
    @StyleRes val iconRes: Int,
    @StyleRes val errorRes: Int,
    @StyleRes val helperRes: Int,
    val extra: String? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
)

enum class TextFieldDropdownState {
    Idle,
    Focused,
    Ready
}

/**
 * A read-only field that opens its items when it gains focus. Choosing one stores its text and
 * index in the model and passes the text to onSuggestionSelected. The arrow, shown with hasIcon,
 * calls onClickAction.
 */
@Composable
fun SuggestionTextField(
    model: MutableState<TextFieldDropdownModel>,
    state: MutableState<TextFieldDropdownState>,
    style: MutableState<TextFieldCommonStyle>,
    keyboardActionListener: KeyboardActionListener?,
    onClickAction: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onSuggestionSelected: (String) -> Unit,
) {
    val field = model.value
    val expanded = remember { mutableStateOf(false) }
    Box {
        DesignTextField(
            value = field.text,
            onValueChange = {},
            style = style.value,
            label = field.label,
            placeholder = field.hint,
            helper = field.helper,
            enabled = state.value != TextFieldDropdownState.Idle || field.items.isNotEmpty(),
            isError = field.isFlagged,
            onFocusChange = {
                expanded.value = it && field.items.isNotEmpty()
                onFocusChange(it)
            },
            labelStyleRes = field.errorRes,
            inputStyleRes = field.iconRes,
            helperStyleRes = field.helperRes,
            readOnly = true,
            keyboardOptions = field.keyboardOptions,
            keyboardActions = keyboardActionsOf(keyboardActionListener),
            trailingIcon = if (field.hasIcon) {
                {
                    Image(
                        painter = painterResource(R.drawable.ic_dropdown_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable {
                            expanded.value = !expanded.value && field.items.isNotEmpty()
                            onClickAction()
                        }
                    )
                }
            } else null,
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            field.items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(text = item) },
                    onClick = {
                        model.value = model.value.copy(text = item, selectedIndex = index)
                        expanded.value = false
                        onSuggestionSelected(item)
                    }
                )
            }
        }
    }
}

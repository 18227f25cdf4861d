package unnamed

import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * One password rule: the text shown and the pattern the whole password must match.
 */
data class CriterionItem(val text: String, val regex: String)

/**
 * What the password field shows. Null fields keep their value when a model is merged in with
 * TextFieldPasswordComposeBridgeView.setModel.
 */
data class PasswordFieldModel(
    var isEnabled: Boolean,
    var userText: String = "",
    var criteria: List<CriterionItem>? = null,
    var labelText: String? = null,
    var placeholderText: String? = null,
    var helperText: String? = null,
    var title: String? = null,
    var isVisible: Boolean? = true,
    @StyleRes var styleRes: Int? = null,
    @StyleRes var labelStyle: Int? = null,
    @StyleRes var helperStyle: Int? = null,
    var keyboardActions: KeyboardActions? = null,
    var keyboardOptions: KeyboardOptions? = null,
)

enum class TextFieldPasswordState {
    Idle,
    Error
}

/**
 * Password field with a show/hide toggle and, under it, the title of the rules and each rule
 * marked met or unmet for the current text. Each edit is stored in the model and passed to
 * onTextChange.
 */
@Composable
fun TextFieldPassword(
    model: MutableState<PasswordFieldModel>,
    state: MutableState<TextFieldPasswordState>,
    style: MutableState<TextFieldCommonStyle>,
    keyboardActionListener: KeyboardActionListener?,
    onIsFocusedChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
) {
    val field = model.value
    if (field.isVisible == false) return
    val shown = remember { mutableStateOf(false) }
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    Column {
        DesignTextField(
            value = field.userText,
            onValueChange = {
                model.value = model.value.copy(userText = it)
                onTextChange(it)
            },
            style = style.value,
            label = field.labelText,
            placeholder = field.placeholderText,
            helper = field.helperText,
            enabled = field.isEnabled,
            isError = state.value == TextFieldPasswordState.Error,
            onFocusChange = onIsFocusedChange,
            labelStyleRes = field.labelStyle,
            inputStyleRes = field.styleRes,
            helperStyleRes = field.helperStyle,
            keyboardOptions = field.keyboardOptions ?: KeyboardOptions(keyboardType = KeyboardType.Password),
            keyboardActions = field.keyboardActions ?: keyboardActionsOf(keyboardActionListener),
            visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                Image(
                    painter = painterResource(if (shown.value) R.drawable.ic_password_visible else R.drawable.ic_password_hidden),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable { shown.value = !shown.value }
                )
            },
        )
        field.title?.let {
            Text(text = it, style = typography.header, color = Color(colors.textPrimary), modifier = Modifier.padding(top = 8.dp))
        }
        field.criteria?.forEach { criterion ->
            val met = field.userText.matches(Regex(criterion.regex))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                Text(
                    text = if (met) "\u2713" else "\u2022",
                    color = Color(if (met) colors.enabledResourceActive else colors.textSecondary),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = criterion.text,
                    style = typography.description,
                    color = Color(if (met) colors.textPrimary else colors.textSecondary),
                )
            }
        }
    }
}

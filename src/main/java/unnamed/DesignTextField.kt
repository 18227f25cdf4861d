package unnamed

import android.content.Context
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import kotlin.Unit

/**
 * Keyboard actions that pass the action key on to listener; none when it is null.
 */
internal fun keyboardActionsOf(listener: KeyboardActionListener?): KeyboardActions =
    if (listener == null) KeyboardActions.Default else KeyboardActions(
        onDone = { listener.onDoneAction() },
        onNext = { listener.onNextAction() },
        onGo = { listener.onActionClick() },
        onSearch = { listener.onActionClick() },
        onSend = { listener.onActionClick() },
    )

/**
 * The text size and colour of a TextAppearance style; 0 or a style without them gives fallback.
 */
internal fun textStyleOf(context: Context, @StyleRes styleRes: Int?, fallback: TextStyle): TextStyle {
    if (styleRes == null || styleRes == 0) return fallback
    val values = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
    val density = context.resources.displayMetrics.scaledDensity
    val size = values.getDimension(0, 0f)
    val color = values.getColor(1, 0)
    values.recycle()
    var style = fallback
    if (size > 0f) style = style.copy(fontSize = (size / density).sp)
    if (color != 0) style = style.copy(color = Color(color))
    return style
}

/**
 * The outlined text field of the design system, coloured from a TextFieldCommonStyle. The helper
 * line turns to the error colour with isError.
 */
@Composable
internal fun DesignTextField(
    value: String,
    onValueChange: (String) -> Unit,
    style: TextFieldCommonStyle,
    label: String?,
    placeholder: String?,
    helper: String?,
    enabled: Boolean,
    isError: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    @StyleRes labelStyleRes: Int? = null,
    @StyleRes inputStyleRes: Int? = null,
    @StyleRes helperStyleRes: Int? = null,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    val typography = ThemeManager.provider.typography
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyleOf(context, inputStyleRes, typography.body),
        label = label?.takeIf { it.isNotEmpty() }?.let { { Text(text = it, style = textStyleOf(context, labelStyleRes, typography.description)) } },
        placeholder = placeholder?.takeIf { it.isNotEmpty() }?.let { { Text(text = it) } },
        trailingIcon = trailingIcon,
        supportingText = helper?.takeIf { it.isNotEmpty() }?.let {
            { Text(text = it, style = textStyleOf(context, helperStyleRes, typography.description)) }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color(style.colorEnabledResourceGeneral),
            unfocusedTextColor = Color(style.colorEnabledResourceGeneral),
            disabledTextColor = Color(style.colorEnabledResourceDisabled),
            focusedContainerColor = Color(style.colorBackground),
            unfocusedContainerColor = Color(style.colorBackground),
            disabledContainerColor = Color(style.colorBackgroundGeneral3),
            focusedBorderColor = Color(style.colorEnabledResourceActive),
            unfocusedBorderColor = Color(style.colorBorderGeneral1),
            disabledBorderColor = Color(style.colorEnabledResourceDisabled),
            errorBorderColor = Color(style.colorEnabledResourceError),
            focusedLabelColor = Color(style.colorEnabledResourceSelected),
            errorSupportingTextColor = Color(style.colorEnabledResourceError),
            errorLabelColor = Color(style.colorEnabledResourceError),
        ),
    )
}

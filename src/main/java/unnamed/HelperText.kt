/*
 * Draws the caption-sized helper line under a text field, with its color taken from the helper
 * state and the text shown only when the state or the flag calls for it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun drawHelperText(
    helperText: String,
    state: HelperTextState,
    displayHelperText: Boolean = false,
    styles: TextFieldCommonStyle
) {
    // Default takes the disabled color and Error the error color; any other state, such as
    // Focused, falls through to the general color.
    val helperTextColor = when (state) {
        HelperTextState.Default  -> styles.colorEnabledResourceDisabled.color
        HelperTextState.Error    -> styles.colorEnabledResourceError.color
        else                     -> styles.colorEnabledResourceGeneral.color
    }

    // Error and Focused show the text even when the flag is false, and an empty helper text is
    // never shown. The 8dp padded Box is emitted either way, so the spacing below the field stays
    // the same.
    var displayHelperText = (state == HelperTextState.Error || state == HelperTextState.Focused || displayHelperText) && helperText.isNotEmpty()
    Box(Modifier.padding(top = 8.dp)) {
        if (displayHelperText) TXT(text = helperText, style = AppTheme.typography.caption.toTextStyle().copy(color = helperTextColor))
    }
}

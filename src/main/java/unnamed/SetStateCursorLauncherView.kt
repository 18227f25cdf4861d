/*
 * When textValue changes and fromClick is true, reports a copy of stateCursor that holds the new
 * text with the cursor at its end.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun SetStateCursorLauncher(
    textValue: String,
    fromClick: Boolean,
    stateCursor: TextFieldValue,
    onLaunchedEffect: (TextFieldValue) -> Unit
) {
    // Keyed on textValue, so the effect restarts only on text changes, e.g. "abc" gives
    // TextRange(3).
    LaunchedEffect(textValue) {
        if (fromClick) {
            onLaunchedEffect.invoke(stateCursor.copy(text = textValue, selection = TextRange(textValue.length)))
        }
    }
}

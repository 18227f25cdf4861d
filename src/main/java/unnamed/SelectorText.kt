package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A text that opens a list of values to choose from: the text shown and the values. */
data class SelectorTextModel(
    val title: String,
    val options: List<String> = emptyList(),
)

/**
 * Shows the model's title; a tap opens its values, and the one chosen goes to onValueChange and
 * is shown in place of the title.
 */
@Composable
fun SelectorText(model: SelectorTextModel, onValueChange: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    var selected by remember(model) { mutableStateOf(model.title) }
    Box(modifier = Modifier.padding(8.dp)) {
        Text(
            text = selected,
            style = ThemeManager.provider.typography.link,
            color = Color(ThemeManager.provider.colors.enabledResourceSelected),
            modifier = Modifier.clickable { expanded = true },
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            model.options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        selected = option
                        onValueChange(option)
                    },
                )
            }
        }
    }
}

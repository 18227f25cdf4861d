package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The texts shown under a component: a title and an optional supporting line. */
interface SupportingTextModel {
    val title: String
    val supportingText: String?
}

/** Shows the model's title and, below it, its supporting line when there is one. */
@Composable
fun SupportingText(model: SupportingTextModel) {
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    Column(
        modifier = Modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = model.title,
            style = typography.title,
            color = Color(colors.textPrimary),
            textAlign = TextAlign.Center,
        )
        model.supportingText?.let {
            Text(
                text = it,
                style = typography.description,
                color = Color(colors.textSecondary),
                textAlign = TextAlign.Center,
            )
        }
    }
}

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * A highlighted progress card: title, the current value with its label, a bar filled to value
 * percent, a description and a link. A null title or link hides that line.
 */
data class ProgressBarHighlightedModel(
    val title: String? = null,
    val description: String? = null,
    val value: Float = 0f,
    val valueLabel: String? = null,
    val linkText: String? = null,
)

enum class ProgressBarHighlightedState {
    Idle,
    Loading,
    Success,
    Error
}

/**
 * Loading shows a spinner instead of the figures; Error draws the bar in the error colour. The
 * link calls onLinkClick, and the footer, when given, is drawn under the card's content.
 */
@Composable
fun ProgressBarHighlightedContent(
    model: MutableState<ProgressBarHighlightedModel>,
    state: MutableState<ProgressBarHighlightedState>,
    footer: (@Composable () -> Unit)?,
    onLinkClick: () -> Unit,
) {
    val card = model.value
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.backgroundGeneral3), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        card.title?.let { Text(text = it, style = typography.header, color = Color(colors.textPrimary)) }
        if (state.value == ProgressBarHighlightedState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
                color = Color(colors.progressPrimary)
            )
        } else {
            Row(verticalAlignment = Alignment.Bottom, modifier = Modifier.padding(top = 8.dp)) {
                Text(text = card.value.toString(), style = typography.value, color = Color(colors.textPrimary))
                card.valueLabel?.let { Text(text = it, style = typography.value, color = Color(colors.textPrimary)) }
            }
            val barColor = when (state.value) {
                ProgressBarHighlightedState.Error -> colors.enabledResourceError
                ProgressBarHighlightedState.Success -> colors.progressPrimary
                else -> colors.progressDefault
            }
            LinearProgressIndicator(
                progress = { (card.value / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = Color(barColor),
                trackColor = Color(colors.progressTrack),
            )
        }
        card.description?.let {
            Text(text = it, style = typography.description, color = Color(colors.textSecondary), modifier = Modifier.padding(top = 8.dp))
        }
        card.linkText?.let {
            Text(
                text = it,
                style = typography.link,
                color = Color(colors.enabledResourceSelected),
                modifier = Modifier.padding(top = 8.dp).clickable { onLinkClick() }
            )
        }
        footer?.let {
            Column(modifier = Modifier.padding(top = 8.dp)) { it() }
        }
    }
}

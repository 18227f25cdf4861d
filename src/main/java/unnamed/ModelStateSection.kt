/*
 * Draws a row with an icon that depends on the section's state and an optional label. Both the
 * model and the enabled or disabled state are read from Compose State objects, so the row
 * recomposes when either changes. Click handling, icon size, icon and text colour are each chosen
 * by a separate exhaustive when over the state.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ModelStateSection(
    modifier: Modifier = Modifier,
    model: State<SectionModel>,
    state: State<SectionState>,
    onClick: () -> Unit
) {
    // Clipping comes before clickable, so the press ripple is bounded by the 8dp corners. A
    // disabled row gets neither and ignores taps.
    val clickModifier = when (state.value) {
        SectionState.Enabled -> modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
        SectionState.Disabled -> modifier
    }

    val iconSize = when (state.value) {
        SectionState.Enabled -> 24.dp
        SectionState.Disabled -> 16.dp
    }

    val iconResId: Int = when (state.value) {
        SectionState.Enabled -> SectionIcons.enabled
        SectionState.Disabled -> SectionIcons.disabled
    }

    val tintColor = when (state.value) {
        SectionState.Enabled -> ThemeManager.provider.colors.textPrimary
        SectionState.Disabled -> ThemeManager.provider.colors.enabledResourceDisabled
    }.let { Color(it) }

    Row(
        modifier = clickModifier
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        // With a null label, the row holds only the icon and no spacers.
        model.value.label?.let {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = it,
                color = tintColor,
                style = ThemeManager.provider.typography.body
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

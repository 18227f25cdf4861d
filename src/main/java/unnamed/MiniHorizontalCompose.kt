package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit

data class MiniHorizontalModel(
    val title: String = "",
    val description: String? = null,
    @DrawableRes val icon: Int? = null,
)

enum class MiniHorizontalState {
    Idle
}

/**
 * A small horizontal card: optional icon, title and description. A click anywhere on it calls
 * onClick.
 */
@Composable
fun MiniHorizontalCompose(
    model: MutableState<MiniHorizontalModel>,
    state: MutableState<MiniHorizontalState>,
    onClick: () -> Unit,
) {
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.backgroundGeneral3), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        model.value.icon?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Column {
            Text(text = model.value.title, style = typography.header, color = Color(colors.textPrimary))
            model.value.description?.let {
                Text(text = it, style = typography.description, color = Color(colors.textSecondary))
            }
        }
    }
}

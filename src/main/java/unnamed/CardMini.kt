package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

data class CardMiniModel(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String? = null,
    val supportingText: String? = null,
    val symbolTitle: String? = null,
    @DrawableRes val iconTextLeft: Int? = null,
    val isClickable: Boolean = false,
)

/**
 * The one state of the card mini.
 */
object CardMiniState

/**
 * A small card: icon, title with its symbol, description and a supporting line with an optional
 * icon before it. It takes clicks only while model.isClickable is set.
 */
@Composable
fun CardMini(
    model: MutableState<CardMiniModel>,
    uiState: MutableState<Any>,
    onClick: () -> Unit,
) {
    val card = model.value
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background), shape)
            .border(1.dp, Color(colors.borderGeneral1), shape)
            .clickable(enabled = card.isClickable) { onClick() }
            .padding(12.dp)
    ) {
        Image(painter = painterResource(card.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(text = card.title, style = typography.value, color = Color(colors.textPrimary))
            card.symbolTitle?.let {
                Spacer(modifier = Modifier.width(2.dp))
                Text(text = it, style = typography.description, color = Color(colors.textSecondary))
            }
        }
        card.description?.let {
            Text(text = it, style = typography.body, color = Color(colors.textSecondary))
        }
        card.supportingText?.let {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                card.iconTextLeft?.let { icon ->
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(text = it, style = typography.description, color = Color(colors.textPrimary))
            }
        }
    }
}

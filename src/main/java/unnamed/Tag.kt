package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

data class TagModel(
    val text: String,
    @DrawableRes val icon: Int? = null,
)

/**
 * The colour of a tag, by what it tells.
 */
enum class TagStyle(val background: Long, val content: Long) {
    Alert(0xFFFEF3E0, 0xFF8A5300),
    Info(0xFFE8F1FB, 0xFF0D47A1),
    Negative(0xFFFCE6E8, 0xFFA00016),
    Neutral(0xFFF2F4F5, 0xFF1F2B33),
    Positive(0xFFE6F6EC, 0xFF006E52)
}

/**
 * A small rounded label with an optional icon before its text.
 */
@Composable
fun Tag(model: MutableState<TagModel>, style: MutableState<TagStyle>) {
    val tag = model.value
    Row(
        modifier = Modifier
            .background(Color(style.value.background), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tag.icon?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(12.dp))
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = tag.text, style = ThemeManager.provider.typography.description, color = Color(style.value.content))
    }
}

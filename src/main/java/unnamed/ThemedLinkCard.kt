package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * Text styles of the banner's four lines.
 */
data class BannerStyle(
    val titleStyleRes: TextStyle,
    val descriptionStyleRes: TextStyle,
    val textLinkStyleRes: TextStyle,
    val symbolTitleStyleRes: TextStyle,
)

enum class BannerState {
    Initial,
    Default,
    Content,
    Skeleton,
    Empty,
    Error,
    Loading,
    Retry,
    Hidden
}

/**
 * The banner card: title with its symbol, description and a link. Hidden and Empty draw nothing;
 * Loading and Skeleton draw a placeholder. A click on the link calls the model's onClick and then
 * linkCardListener.
 */
@Composable
fun ThemedLinkCard(
    model: State<BannerModelView>,
    style: State<BannerStyle>,
    state: State<BannerState>,
    linkCardListener: () -> Unit,
) {
    val banner = model.value
    val textStyles = style.value
    val colors = ThemeManager.provider.colors
    when (state.value) {
        BannerState.Hidden, BannerState.Empty -> return
        BannerState.Loading, BannerState.Skeleton -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(Color(colors.backgroundGeneral3), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                if (state.value == BannerState.Loading) {
                    CircularProgressIndicator(color = Color(colors.progressPrimary))
                }
            }
            return
        }
        else -> Unit
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.backgroundGeneral3), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            banner.title?.let { Text(text = it, style = textStyles.titleStyleRes, color = Color(colors.textPrimary)) }
            banner.symbolTitle?.let {
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = it, style = textStyles.symbolTitleStyleRes, color = Color(colors.enabledResourceSelected))
            }
        }
        banner.description?.let {
            Text(text = it, style = textStyles.descriptionStyleRes, color = Color(colors.textSecondary), modifier = Modifier.padding(top = 4.dp))
        }
        banner.textLink?.let {
            Text(
                text = it,
                style = textStyles.textLinkStyleRes,
                color = Color(colors.enabledResourceSelected),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        banner.onClick()
                        linkCardListener()
                    }
            )
        }
    }
}

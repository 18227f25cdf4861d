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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * What a main cell shows: an icon, a title, a description and a supporting line. The update
 * functions take the values read from the layout's attributes, null where one was not set.
 */
data class CellMainModel(
    var title: String? = null,
    var description: String? = null,
    var supportingText: String? = null,
    @DrawableRes var icon: Int? = null,
    var loading: Boolean = false,
) {
    fun updateTitle(newTitle: String?) {
        title = newTitle
    }

    fun updateDescription(newDescription: String?) {
        description = newDescription
    }

    fun updateSupportingText(newSupportingText: String?) {
        supportingText = newSupportingText
    }
}

/** An icon with a text, shown under a cell's texts. */
data class IconTextModel(
    val text: String = "",
    @DrawableRes val icon: Int? = null,
)

/** A link text, shown under a cell's texts. */
data class LinkModel(
    val text: String = "",
)

/** The right end of a cell: an optional text before an icon. */
typealias RightIconTextModel = RightItemTextIconType

/**
 * A row of the design system: icon, title, description and supporting text, with optional slots
 * below the texts and at the right end. While model.loading is set a progress indicator takes the
 * right slot. A tap anywhere on the row calls actionListener.
 */
@Composable
fun CellMain(
    model: MutableState<CellMainModel>,
    bottomItem: (@Composable () -> Unit)?,
    rightItem: (@Composable () -> Unit)?,
    actionListener: () -> Unit,
) {
    val cell = model.value
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background))
            .clickable { actionListener() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cell.icon?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            cell.title?.let { Text(text = it, style = typography.header, color = Color(colors.textPrimary)) }
            cell.description?.let { Text(text = it, style = typography.body, color = Color(colors.textSecondary)) }
            cell.supportingText?.let { Text(text = it, style = typography.description, color = Color(colors.textSecondary)) }
            bottomItem?.invoke()
        }
        if (cell.loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color(colors.progressPrimary))
        } else {
            rightItem?.invoke()
        }
    }
}

/** An icon followed by its text. */
@Composable
fun IconText(model: IconTextModel = IconTextModel()) {
    val colors = ThemeManager.provider.colors
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
        model.icon?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = model.text, style = ThemeManager.provider.typography.description, color = Color(colors.textPrimary))
    }
}

/** A tappable link text. */
@Composable
fun Link(model: LinkModel = LinkModel(), onClick: () -> Unit) {
    Text(
        text = model.text,
        style = ThemeManager.provider.typography.link,
        color = Color(ThemeManager.provider.colors.enabledResourceSelected),
        modifier = Modifier
            .padding(top = 4.dp)
            .clickable { onClick() },
    )
}

/** A body text, as the right end of a cell. */
@Composable
fun TextBody(text: String) {
    Text(text = text, style = ThemeManager.provider.typography.body, color = Color(ThemeManager.provider.colors.textPrimary))
}

/** The right end of a cell: its optional text, then its icon. */
@Composable
fun RightIcon(iconTextModel: RightIconTextModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        iconTextModel.text?.let {
            TextBody(text = it)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Image(painter = painterResource(iconTextModel.iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}

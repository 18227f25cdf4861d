/*
 * Draws a link card whose background colour, border and icon follow a LinkState. LinkCard reads
 * the model, style and state from State holders and maps the state to a colour and an icon
 * resource. It then hands them to BorderedLinkCard, which lays out the body and icon side by side.
 * The body stacks the title, an optional description and a clickable LinkButton that calls the
 * caller's listener. The caller's modifier is reused on the box, row, body and icon, so whatever
 * it carries reaches all of them.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BorderedLinkCard(
    modifier: Modifier,
    color: Color,
    shape: RoundedCornerShape,
    style: LinkStyle,
    model: BannerModelView,
    @DrawableRes iconRes: Int,
    onClickLink: () -> Unit
) {
    // Size is set before padding, so the background and border fill only the inset area: 320 − 16
    // − 16 = 288dp wide and 375 − 24 = 351dp high.
    Box(
        modifier = modifier
            .size(320.dp, 375.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .background(color, shape)
            .border(
                BorderStroke(width = 1.dp, color = Color(style.borderColor)),
                shape = shape
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Row(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LinkCardBody(
                modifier = modifier,
                model = model,
                shape = shape,
                style = style,
                onClickLink = onClickLink
            )
            // The icon is fixed at 104 by 112dp whatever space the body leaves.
            LinkIcon(modifier.width(104.dp).height(112.dp), iconRes = iconRes)
        }
    }
}

@Composable
fun LinkCardBody(
    modifier: Modifier,
    model: BannerModelView,
    shape: RoundedCornerShape,
    style: LinkStyle,
    onClickLink: () -> Unit
) {
    // The body asks for 70% of the row's width, for example 0.7 × 288 ≈ 201.6dp, and its text
    // starts 24dp inside that.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(0.7f)
            .padding(start = 24.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
    ) {
        LinkTitle(title = model.title, subtitle = model.symbolTitle)
        // A null description drops the line entirely, so the button moves up next to the title.
        model.description?.let { Text(text = it, style = ThemeManager.provider.typography.body1()) }
        LinkButton(
            shape = shape,
            text = model.textLink,
            color = style.linkColor,
            onClickLink = onClickLink
        )
    }
}

@Composable
fun LinkTitle(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
) {
    // Bottom alignment plus the subtitle's 4dp bottom padding lifts the smaller subtitle slightly
    // off the title's bottom edge.
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom) {
        title?.let { Text(text = it, style = ThemeManager.provider.typography.h3()) }
        // The 2dp gap is emitted even when either text is null.
        Spacer(modifier.width(2.dp))
        subtitle?.let { Text(text = it, style = ThemeManager.provider.typography.subtitle1(), modifier = modifier.padding(0.dp, 0.dp, 0.dp, 4.dp)) }
    }
}

@Composable
fun LinkCard(
    modifier: Modifier = Modifier,
    model: State<BannerModelView>,
    style: State<LinkStyle>,
    state: State<LinkState>,
    onClickLinkListener: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    val cardColor: Color
    // Each branch yields an ARGB Int, and Default converts transparent to one, so the whole when
    // can be wrapped in Color once.
    cardColor = when (state.value) {
        LinkState.Default -> {
            Color.Transparent.toArgb()
        }
        LinkState.Hover, LinkState.Focused -> {
            style.value.hoverColor
        }
        LinkState.Pressed, LinkState.Active -> {
            style.value.pressedColor
        }
        LinkState.Disabled, LinkState.Visited -> {
            style.value.disabledColor
        }
        LinkState.Selected, LinkState.Highlighted -> {
            style.value.selectedColor
        }
    }.let { it ->
        Color(it)
    }
    // The card's icon also depends on the state
    val iconRes = when (state.value) {
        LinkState.Default, LinkState.Hover, LinkState.Focused -> {
            style.value.defaultIcon
        }
        LinkState.Pressed, LinkState.Active -> {
            style.value.pressedIcon
        }
        LinkState.Disabled, LinkState.Visited -> {
            style.value.disabledIcon
        }
        LinkState.Selected, LinkState.Highlighted -> {
            style.value.selectedIcon
        }
    }
    // In the Default state nothing is emitted at all, so the card takes no space rather than
    // drawing a transparent box.
    if (state.value != LinkState.Default)
        BorderedLinkCard(
            modifier,
            cardColor,
            shape,
            style = style.value,
            model = model.value,
            iconRes,
            onClickLinkListener,
        )
}

@Composable
fun LinkIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int
) {
    // With a null contentDescription the image is treated as decorative and is not announced by
    // accessibility services.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    text : String? = null,
    @ColorInt color: Int,
    onClickLink: () -> Unit,
) {
    // Clipping before clickable keeps the click ripple inside the rounded shape.
    Row(
        modifier = modifier.clip(shape).clickable(
            onClick = { onClickLink() }
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        text?.let {
            Text(
                text = it,
                style = ThemeManager.provider.typography.button(),
                color = Color(color)
            )
        }
        // The arrow is always drawn, even when there is no text, so the button is never empty.
        LinkIcon(iconRes = R.drawable.ic_link_arrow)
    }
}

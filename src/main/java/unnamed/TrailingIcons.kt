/*
 * Draws the trailing icons of a form field: a status icon chosen by the field state, then an
 * optional clickable round icon on the right. Both public entry points pick the right icon
 * resource from DrawableIds based on useAltRightIcon. The themed one also passes a tint read from
 * the current theme. Both leave all layout to TrailingIconsImpl.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.*
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TrailingIcons(
    enabled: Boolean,
    @DrawableRes iconRes: Int?,
    @DrawableRes altIconRes: Int?,
    useAltRightIcon: Boolean,
    state: FieldState,
    onRightIconClick: () -> Unit
) {
    TrailingIconsImpl(
        enabled = enabled,
        iconRes = iconRes,
        altIconRes = altIconRes,
        rightIconRes = if (useAltRightIcon) DrawableIds.altRightIcon else DrawableIds.rightIcon,
        state = state,
        onRightIconClick = onRightIconClick
    )
}

@Composable
fun TrailingIconsWithTheme(
    enabled: Boolean,
    @DrawableRes iconRes: Int?,
    @DrawableRes altIconRes: Int?,
    useAltRightIcon: Boolean,
    state: FieldState,
    onRightIconClick: () -> Unit
) {
    TrailingIconsImpl(
        enabled = enabled,
        iconRes = iconRes,
        altIconRes = altIconRes,
        rightIconRes = if (useAltRightIcon)
            DrawableIds.altRightIconThemed
        else
            DrawableIds.rightIconThemed,
        rightIconTint = ThemeManager.provider.current().colors().iconTint(),
        state = state,
        onRightIconClick = onRightIconClick
    )
}

@Composable
fun TrailingIconsImpl(
    enabled: Boolean,
    @DrawableRes iconRes: Int?,
    @DrawableRes altIconRes: Int?,
    @DrawableRes rightIconRes: Int?,
    rightIconTint: Int? = null,
    state: FieldState,
    onRightIconClick: () -> Unit
) {
    // When disabled, nothing at all is composed.
    if (enabled) {

        val kotlinBoxSize = 24.dp
        val kotlinBoxSpacing = 4.dp
        val rightIconSpacing = 8.dp
        // 2 * 24 + 8 + 4 gives 60.dp. That covers the status box, the right icon with its 8.dp
        // start padding, and the row's 4.dp end padding, so both icons fit the outer box exactly.
        val iconWithSpacing = 2 * kotlinBoxSize + rightIconSpacing + kotlinBoxSpacing
        Box(
            modifier = Modifier.size(iconWithSpacing, kotlinBoxSize),
            contentAlignment = Alignment.CenterEnd
        ) {

            Row(
                modifier = Modifier.padding(
                    end = kotlinBoxSpacing
                ),
                verticalAlignment = Alignment.CenterVertically
            )  {
                // Status indicator: success or error icon depending on the field state
                Box(
                    modifier = Modifier.size(kotlinBoxSize, kotlinBoxSize),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The status box keeps its 24.dp slot even when it draws nothing, so the right
                    // icon does not move between states; a null resource for the current state
                    // also draws nothing.
                    when (state) {
                        FieldState.Success -> {
                            iconRes?.let { greenIcon ->
                                Image(
                                    painter = painterResource(greenIcon),
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize()
                                )
                            }
                        }
                        FieldState.Error -> {
                            altIconRes?.let { iconRedError ->
                                Image(
                                    painter = painterResource(iconRedError),
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize()
                                )
                            }
                        }

                        else -> {}
                    }
                }

                // Padding comes before size, so the image is 24.dp but takes 32.dp of width; clip
                // comes before clickable, so the click ripple stays inside the circle.
                rightIconRes?.let { rightIcon ->
                    Image(
                        painter = painterResource(rightIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(start = rightIconSpacing).size(kotlinBoxSize)
                            .clip(CircleShape)
                            .clickable { onRightIconClick() },
                        colorFilter = rightIconTint?.let { ColorFilter.tint(Color(it)) }
                    )
                }
            }
        }
    }
}

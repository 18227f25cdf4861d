/*
 * Draws an avatar in a circle, with an optional count badge at its corner and optional slots below
 * and beside it. BadgedAvatar turns the current SizeMode into colors, sizes and offsets, then
 * hands the image part to ShowAvatarImage. ShowAvatarImage loads the bitmap for the model's image
 * through loadAvatarBitmap on the IO dispatcher. Until a bitmap arrives, it shows a placeholder
 * drawable. Both functions read the model and the mode through MutableState, so changing either
 * one redraws the avatar.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import es.prinevio.recargaverde.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun BadgedAvatar(
    model: MutableState<AvatarModel>,
    state: MutableState<SizeMode>,
    content: (@Composable () -> Unit)? = null,
    badge: (@Composable () -> Unit)? = null,
) {
    // BigMode uses the surface color and every other mode uses the background color, both for the
    // circle behind the avatar and for the badge's 1dp ring.
    val color = if (state.value == SizeMode.BigMode) {
        Color(AppTheme.style.colors.surface)
    } else {
        Color(AppTheme.style.colors.background)
    }
    // Only NormalMode and SmallMode get 16dp badges, big enough to show the number; the 8dp badges
    // of the other modes stay plain dots.
    val big = when (state.value) {
        SizeMode.NormalMode, SizeMode.SmallMode -> true
        else -> false
    }
    // This is the side of the image box: 72dp in NormalMode, 40dp in SmallMode, 28dp otherwise.
    val avatarSize = when (state.value) {
        SizeMode.NormalMode -> 72
        SizeMode.SmallMode -> 40
        else -> 28
    }.dp
    // Passed on as the size of the placeholder drawable, not as a stroke width.
    val border = when (state.value) {
        SizeMode.NormalMode -> 32
        SizeMode.SmallMode -> 32
        else -> 24
    }.dp
    val shape = CircleShape
    val space = when (state.value) {
        SizeMode.NormalMode -> 16
        SizeMode.SmallMode -> 16
        else -> 8
    }.dp
    // ShowAvatarImage uses this as the shadow elevation, so only BigMode casts a shadow (8dp).
    val offsetX = when (state.value) {
        SizeMode.BigMode -> 8
        else -> 0
    }.dp
    // Badge offset: the badge moves this far down and the same amount to the left
    val offset = when (state.value) {
        // With no else branch, this when must name every SizeMode, so a new mode needs a case
        // here.
        SizeMode.NormalMode -> 6
        SizeMode.SmallMode -> 2
        // Negative values flip the direction: in BigMode, -4 moves the badge 4dp up and 4dp to the
        // right.
        SizeMode.InvertedSmallMode, SizeMode.BigMode -> -4
    }
    val offsetY = offset.dp
    // Negating makes x mirror y: offset 6 gives x = -6dp and y = 6dp.
    val offsetX2 = (-offset).dp
    // The badge slot sits under the avatar inside the column, while content goes to the right of
    // that column.
    Row {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.padding(4.dp)) {
                // A null badgeCount leaves the badge lambda empty, so no badge is drawn; a count
                // of 0 still draws one.
                BadgedBox(
                    badge = {
                        model.value.badgeCount?.let { count ->
                            Badge(
                                modifier = Modifier
                                    .offset(x = offsetX2, y = offsetY)
                                    .size(space)
                                    .border(BorderStroke(1.dp, color), shape),
                                containerColor = Color(AppTheme.style.colors.badge),
                                contentColor = Color(AppTheme.style.colors.surface),
                            ) {
                                // When big is false, Badge shows only its colored circle without
                                // text.
                                AvatarBadgeTextContent(big, count)
                            }
                        }
                    },
                    modifier = Modifier.background(color, shape),
                ) {
                    // Arguments bind by position, not by name: offsetX becomes the shadow
                    // elevation, avatarSize the box size and border the placeholder size.
                    ShowAvatarImage(model, offsetX, shape, color, avatarSize, border)
                }
            }
            if (badge != null) {
                badge()
            }
        }
        if (content != null) {
            content()
        }
    }
}

@Composable
private fun ShowAvatarImage(
    model: MutableState<AvatarModel>,
    size: Dp,
    shape: RoundedCornerShape,
    color: Color,
    borderWidth: Dp,
    padding: Dp,
) {
    val context = LocalContext.current
    // This state survives recomposition and is not cleared when the image changes, so the previous
    // bitmap stays on screen until a new load succeeds.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Reload the bitmap whenever the image of the model changes
    LaunchedEffect(model.value.image) {
        // Glide's blocking get runs inside this call, so it has to stay off the main thread.
        withContext(Dispatchers.IO) {
            loadAvatarBitmap(context, model, bitmapState)
        }
    }
    Box(
        modifier = Modifier
            .shadow(size, shape)
            .background(color, shape)
            .size(borderWidth),
        contentAlignment = Alignment.Center,
    ) {
        val avatarBitmap = bitmapState.value
        if (avatarBitmap != null) {
            // Crop fills the whole box and cuts off any overflow.
            Image(
                bitmap = avatarBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            // The placeholder is shown until a bitmap loads, sized by the border value (32dp or
            // 24dp) rather than the box size.
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = null,
                modifier = Modifier.size(padding),
            )
        }
    }
}

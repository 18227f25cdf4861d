package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shape of a loading placeholder. Sizes and radii are in dp.
 */
sealed class SkeletonShape {

    /** A box with its own corner radii; a width or height of 0 leaves that size to the modifier. */
    data class Rounded(
        val width: Float = 0f,
        val height: Float = 0f,
        val topStart: Float,
        val topEnd: Float,
        val bottomEnd: Float,
        val bottomStart: Float
    ) : SkeletonShape()

    /** A full-width line of text of the given height, with round ends. */
    data class Line(val height: Float) : SkeletonShape()
}

/** animated makes the placeholder pulse while it is shown. */
data class SkeletonConfig(val shape: SkeletonShape, val animated: Boolean)

/** Draws the placeholder of config in place of the content. */
fun Modifier.skeleton(config: SkeletonConfig): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "skeleton")
    val pulse by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "skeleton"
    )
    val color = Color(ThemeManager.provider.colors.progressTrack)
        .copy(alpha = if (config.animated) pulse else 1f)
    when (val shape = config.shape) {
        is SkeletonShape.Rounded -> Modifier
            .then(if (shape.width > 0f) Modifier.width(shape.width.dp) else Modifier)
            .then(if (shape.height > 0f) Modifier.height(shape.height.dp) else Modifier)
            .background(
                color,
                RoundedCornerShape(shape.topStart.dp, shape.topEnd.dp, shape.bottomEnd.dp, shape.bottomStart.dp)
            )

        is SkeletonShape.Line -> Modifier
            .fillMaxWidth()
            .height(shape.height.dp)
            .background(color, RoundedCornerShape((shape.height / 2).dp))
    }
}

/** A placeholder on its own, sized by its shape. */
@Composable
fun SkeletonItem(config: SkeletonConfig, modifier: Modifier = Modifier) {
    Box(modifier = modifier.skeleton(config))
}

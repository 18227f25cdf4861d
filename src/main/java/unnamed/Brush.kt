package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Interpolate two [Brush] provided by a linear parameter [fraction].
 *
 * @param start the beginning [Brush]
 * @param stop the ending [Brush]
 * @param fraction the fraction to interpolate by
 */
fun lerpBrush(start: Brush, stop: Brush, fraction: Float): Brush {
    // If neither is a SolidBrush, interpolate their colors
    // If both are SolidBrush, interpolate their brushes and their alphas separately
    return if (start !is SolidBrush && stop !is SolidBrush) {
        Brush.fromColor(lerp(start.color(), stop.color(), fraction))
    } else if (start is SolidBrush && stop is SolidBrush) {
        Brush.fromBrush(
            lerpContinuous(start.brush(), stop.brush(), fraction),
            lerpFloat(start.alpha, stop.alpha, fraction)
        )
    } else { // mixed Brush types are interpolated as whole values
        // A solid brush paired with a non-solid one has no shared color or alpha to blend, so the
        // brushes are interpolated whole.
        lerpContinuous(start, stop, fraction)
    }
}

/**
 * Multiplies the alpha of this color by [alpha]. A `NaN` [alpha] or one of at least `1f` leaves
 * the color unchanged.
 */
fun Color.withAlpha(alpha: Float) = if (alpha.isNaN() || alpha >= 1f) {
    // Values above 1 never raise alpha.
    this
} else {
    // Scales rather than replaces alpha, so 0.5 applied to a color with alpha 0.8 gives 0.4.
    copy(alpha = alpha * this.alpha)
}

/**
 * Returns the value if it's not `NaN`, or the value returned by the [default] function.
 *
 * @see isNaN
 */
internal inline fun floatOrElse(float: Float, default: () -> Float) = if (float.isNaN()) {
    // The default is evaluated only for NaN, so it costs nothing otherwise.
    default()
} else {
    float
}

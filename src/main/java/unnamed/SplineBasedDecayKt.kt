package unnamed

import android.view.ViewConfiguration
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Read once when this file is first loaded, then served from the cached value on every access.
 */
private val scrollFriction: Float = ViewConfiguration.getScrollFriction()
val ScrollFriction: Float
    get() = scrollFriction

/**
 * Creates and remembers a spline-based [DecayAnimationSpec] with proper density from the composition context.
 *
 * The spec is recreated when the density changes.
 *
 * @return A spline-based [DecayAnimationSpec].
 */
@Composable
fun <T> rememberSplineBasedDecay(): DecayAnimationSpec<T> {
    val density = LocalDensity.current
    // Keyed only on density.density, so a change in fontScale alone keeps the existing spec.
    return remember(density.density) {
        SplineBasedFloatDecayAnimationSpec(density).generateDecayAnimationSpec<T>()
    }
}

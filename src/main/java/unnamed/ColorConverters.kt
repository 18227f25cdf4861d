/*
 * Lets Compose animate a Color by turning it into a four-component vector in Oklab and back into a
 * chosen color space. Calling the property's function with a color space builds a converter that
 * uses one shared forward object and a reverse side bound to that space, so colors in between are
 * mixed in Oklab.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.util.fastCoerceIn

val Color.Companion.VectorConverter: (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D>
    get() = TwoWayColorConverter

private object TwoWayColorConverter : (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D> {

    override fun invoke(colorSpace: ColorSpace): TwoWayConverter<Color, AnimationVector4D> =
        TwoWayConverter(
            convertToVector = ColorToVectorConverter,
            convertFromVector = VectorToColorConverter(colorSpace)
        )

    // Interpolation happens in Oklab; components are clamped to its valid range before converting back
    private class VectorToColorConverter(private val colorSpace: ColorSpace) :
        (AnimationVector4D) -> Color {
        override fun invoke(vector: AnimationVector4D): Color {
            return vector
                .let {
                    // Rebuilds the Oklab color in the same order the forward converter wrote it:
                    // v1 is alpha, and v2 to v4 are L, a and b.
                    Color(
                        red = it.v2.fastCoerceIn(0f, 1f),
                        green = it.v3.fastCoerceIn(-0.5f, .5f),
                        blue = it.v4.fastCoerceIn(-.5f, .5f),
                        alpha = it.v1.fastCoerceIn(0f, 1f),
                        colorSpace = ColorSpaces.Oklab
                    )
                }
                .convert(colorSpace)
        }
    }
    private object ColorToVectorConverter : (Color) -> AnimationVector4D {
        override fun invoke(color: Color): AnimationVector4D {
            // In an Oklab Color the red, green and blue slots hold L, a and b, and alpha is placed
            // first in v1.
            return color.convert(ColorSpaces.Oklab).let {
                AnimationVector4D(
                    v1 = it.alpha,
                    v2 = it.red,
                    v3 = it.green,
                    v4 = it.blue
                )
            }
        }
    }
}

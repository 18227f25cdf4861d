package unnamed

import androidx.compose.ui.graphics.Color

private const val RangeMin = -2.0f
private const val RangeMax = 2.0f

/**
 * Provides support for extended ranges color spaces whose components are
 * defined by a minimum and maximum component value.
 * This class will always clamp the values to be in the supported minimum
 * and maximum range.
 */
internal class ClampedExtendedColorSpace internal constructor(
    name: String,
    id: Int
) : ColorSpace(name, ColorModel.rgb(), id) {
    /**
     * Every component shares the range [-2, 2] whatever its index.
     */
    override fun getMinValue(component: Int): Float = RangeMin
    override fun getMaxValue(component: Int): Float = RangeMax

    /**
     * Each component is clamped in place to [-2, 2] and the same array is returned. For example,
     * {3, -5, 1} becomes {2, -2, 1}.
     */
    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = v[0].clamp(RangeMin, RangeMax)
        v[1] = v[1].clamp(RangeMin, RangeMax)
        v[2] = v[2].clamp(RangeMin, RangeMax)
        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        v[0] = v[0].clamp(RangeMin, RangeMax)
        v[1] = v[1].clamp(RangeMin, RangeMax)
        v[2] = v[2].clamp(RangeMin, RangeMax)
        return v
    }

    // Packs the clamped first two components into one Long
    override fun toNative(x: Float, y: Float, z: Float): Long {
        val v0 = x.clamp(RangeMin, RangeMax)
        val v1 = y.clamp(RangeMin, RangeMax)
        // The raw bits of x fill the high 32 bits. The bits of y are masked to the low 32, so a
        // negative y cannot sign-extend over x.
        return (v0.toRawBits().toLong() shl 32) or (v1.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun clamp(x: Float, y: Float, z: Float): Float =
        z.clamp(RangeMin, RangeMax)

    override fun convert(
        x: Float,
        y: Float,
        z: Float,
        alpha: Float,
        destination: ColorSpace
    ): Color {
        var r = x
        var g = y
        var b = z

        // Components are clamped before the Color is built, so r = 3.5 becomes 2.0. Alpha passes
        // through unclamped.
        r = r.clamp(RangeMin, RangeMax)
        g = g.clamp(RangeMin, RangeMax)
        b = b.clamp(RangeMin, RangeMax)

        return Color(
            r,
            g,
            b,
            alpha,
            destination
        )
    }
}

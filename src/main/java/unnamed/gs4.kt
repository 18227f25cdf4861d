/*
 * Provides an abstract Modifier.Node base for ds4. Each of its four overrides returns the
 * measurable's answer for the same width or height, calling C, w0, j0 or v0 with the value
 * unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class gs4 : Modifier.Node(), ds4 {
    override fun r94.maxIntrinsicHeight(measurable: p94, width: Int): Int {
        return measurable.C(width)
    }

    override fun r94.maxIntrinsicWidth(measurable: p94, height: Int): Int {
        return measurable.w0(height)
    }

    override fun r94.minIntrinsicHeight(measurable: p94, width: Int): Int {
        return measurable.j0(width)
    }

    override fun r94.minIntrinsicWidth(measurable: p94, height: Int): Int {
        return measurable.v0(height)
    }
}

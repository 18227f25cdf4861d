/*
 * A layout node that pads its single child. It measures the child with the incoming constraints
 * shrunk by the summed start+end and top+bottom padding. It then reports the child size plus that
 * padding, clamped back into the constraints, and places the child at (start, top). For example,
 * start and end of 4 dp at density 2 give 16 px horizontally. The dp values are fields that can be
 * changed, and each measure pass reads them.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class PaddingModifier(
    var start: Dp,
    var top: Dp,
    var end: Dp,
    var bottom: Dp,
    var rtl: Boolean
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val horizontal = start.roundToPx() + end.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()

        val placeable = measurable.measure(constraints.offset(-horizontal,-vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)

        return layout(width, height) {
            // When rtl is true, placeRelative mirrors the x offset under a right-to-left layout
            // direction; otherwise place always uses the absolute left offset.
            if (rtl) {
                placeable.placeRelative(start.roundToPx(), top.roundToPx())
            } else {
                placeable.place(start.roundToPx(), top.roundToPx())
            }
        }
    }
}

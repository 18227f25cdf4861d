/*
 * Size-change callback that writes into the state shared with MagnifierCenterSupplier, so later
 * center calculations use the new size.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class MagnifierSizeUpdater(
    val density: Density,
    val magnifierSize: MutableState<IntSize>
) : Lambda<Unit>(1), (DpSize) -> Unit {

    // Stores the magnifier size converted from dp to whole pixels.
    override fun invoke(size: DpSize) {
        magnifierSize.value = with(density) {
            // Each dimension is rounded on its own; for example, 10.4 dp at density 2 gives 21 px.
            IntSize(size.width.roundToPx(), size.height.roundToPx())
        }
    }
}

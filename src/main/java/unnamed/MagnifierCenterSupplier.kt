/*
 * A zero-argument supplier for the magnifier center. Each call computes the center again from the
 * manager and the magnifier size currently held in the shared state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class MagnifierCenterSupplier(
    val manager: TextFieldSelectionManager,
    val magnifierSize: MutableState<IntSize>
) : Lambda<Offset>(0), () -> Offset {

    override fun invoke(): Offset {
        return calculateMagnifierCenter(manager, magnifierSize.value)
    }
}

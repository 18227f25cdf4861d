/*
 * Turns a center supplier into a magnifier modifier. Size changes are written back into the shared
 * magnifierSize state, which MagnifierCenterSupplier reads.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class MagnifierModifierFactory(
    val density: Density,
    val magnifierSize: MutableState<IntSize>
) : Lambda<Modifier>(1), (() -> Offset) -> Modifier {

    override fun invoke(center: () -> Offset): Modifier {
        // The supplier is wrapped to fit the Density-taking source-center parameter, and that
        // wrapper ignores density.
        return Modifier.magnifier(
            MagnifierSourceCenter(center),
            onSizeChanged = MagnifierSizeUpdater(density, magnifierSize),
            useTextDefault = true,
            platformMagnifierFactory = MagnifierFactory.platformDefault()
        )
    }
}

/*
 * Adapts a zero-argument center supplier to a Density-taking function that ignores density and
 * calls the supplier every time.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

class MagnifierSourceCenter(
    val center: () -> Offset
) : Lambda<Offset>(1), (Density) -> Offset {

    override fun invoke(density: Density): Offset {
        return center()
    }
}

/*
 * Box scope built from a density and constraints, with all BoxScope members delegated to
 * BoxScopeInstance. maxWidth turns the pixel maximum width into Dp through the density. Equality,
 * hash and text form depend on both fields.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance

internal class BoxWithConstraintsScopeImpl(
    val density: Density,
    val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /**
     * An unbounded width gives Dp.Infinity instead of converting the maximum value.
     */
    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth) {
            with(density) { constraints.maxWidth.toDp() }
        } else {
            Dp.Infinity
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false

        if (constraints != other.constraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        // Combines exactly the two fields that equals compares, so equal scopes hash alike.
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
    }
}

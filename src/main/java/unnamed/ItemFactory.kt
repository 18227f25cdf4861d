/*
 * Produces a Placeable subtype for an item index, lane, span and constraints.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal interface ItemFactory<out T : Placeable> {
    fun create(index: Int, lane: Int, span: Int, constraints: Long): T
}

/*
 * Modifier node that tracks whether it is attached: onAttach sets the flag true and onDetach sets
 * it false.
 */
package unnamed

import androidx.compose.ui.Modifier

private class AttachedFlagModifierNode :
    Modifier.Node() {
    init {
        aggregateChildKindSet = 0
    }

    var attached = false

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    override fun toString(): String = "<tail>"
}

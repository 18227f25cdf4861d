package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

internal class OnPositionedModifier(onPositioned: (kr4?) -> Unit) :
    Modifier.Node(), TraversableNode {
    /**
     * Mutable, so the callback can be swapped without recreating the node.
     */
    var onPositioned: (kr4?) -> Unit = onPositioned
    override val traverseKey: Any = Companion

    /**
     * Runs its own callback first, then the nearest ancestor with the same key repeats this. Every
     * enclosing node is notified, innermost first.
     */
    fun dispatchPositioned(kr: kr4?) {
        onPositioned(kr)
        findNearestAncestor()?.dispatchPositioned(kr)
    }

    // The companion object is the traverse key shared by all instances
    companion object
}

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

// Carries a Box child's alignment and match-parent-size flag as its parent data.
class AlignedBoxModifier(
    var alignment: Alignment,
    var matchParentSize: Boolean
) : Modifier.Node(), ParentDataModifierNode {

    /**
     * Returns this node as the parent data, replacing whatever an outer modifier supplied.
     */
    override fun Density.modifyParentData(parentData: Any?) = this@AlignedBoxModifier

}

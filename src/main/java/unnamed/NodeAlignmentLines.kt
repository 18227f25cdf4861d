/*
 * Implements the three calculator hooks for receivers of type l, each through one delegated call
 * on that receiver.
 */
package unnamed

import androidx.compose.ui.node.l

internal class NodeAlignmentLines(alignmentLinesOwner: AlignmentLinesHost) :
    AlignmentLinesCalculator(alignmentLinesOwner) {
    override fun l.calculatePositionInParent(position: Long): Long =
        l.q3(this, position, false, 2, null)

    override val l.alignmentLinesMap: Map<AlignmentLineKey, Int>
        get() = H1().v()

    override fun l.getPositionFor(alignmentLine: AlignmentLineKey): Int =
        A0(alignmentLine)
}

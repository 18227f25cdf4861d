/*
 * Walks a holder's node chain from its first child and returns the first node whose kindSet shares
 * a bit with type. The walk stops with null at a node matching stopType. findNodeOfKind only
 * forwards to findFirstNodeOfKind.
 */
package unnamed

import androidx.compose.ui.Modifier

object NodeChainUtils {

    fun findNodeOfKind(
        holder: DelegatableNodeHolder,
        type: Int,
        stopType: Int
    ): Modifier.Node? = findFirstNodeOfKind(holder, type, stopType)

    fun findFirstNodeOfKind(
        holder: DelegatableNodeHolder,
        type: Int,
        stopType: Int
    ): Modifier.Node? {
        val rootNode = holder.node.child
        // If no bit of type appears in the root's aggregateChildKindSet, the result is null
        // without walking. Inside the loop, stopType is tested first, so a node matching both
        // masks yields null.
        if (rootNode == null || (rootNode.aggregateChildKindSet and type) == 0) return null
        
        var node = rootNode
        while (node != null) {
            val kind = node.kindSet
            if ((kind and stopType) != 0) return null
            if ((kind and type) != 0) return node
            node = node.child
        }
        
        return null
    }
}

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.requireOwner

/**
 * This gets the FocusTransactionManager that the given [FocusTargetNode] is attached to,
 * or null when the node is not attached to an owner.
 */
internal val FocusTargetNode.focusTransactionManager: FocusTransactionManager?
    get() {
        // Each step returns null instead of throwing, so a detached node yields no manager.
        val nodeCoordinator = node.coordinator ?: return null
        val owner = nodeCoordinator.layoutNode?.owner ?: return null
        return owner.focusOwner?.focusTransactionManager
    }

internal fun findFocusTransactionManager(node: FocusTargetNode): FocusTransactionManager? {
    return node.focusTransactionManager
}

/**
 * requireOwner throws when the node is not attached. This only schedules invalidation and does not
 * change focus at once.
 */
internal fun FocusTargetNode.clearFocus() {
    val owner = requireOwner().focusOwner
    owner.scheduleInvalidation(this)
}

/**
 * This is the throwing form of focusTransactionManager, for nodes known to be attached.
 */
internal fun FocusTargetNode.focusTransactionManagerOf(): FocusTransactionManager {
    return requireOwner().focusOwner.focusTransactionManager
}

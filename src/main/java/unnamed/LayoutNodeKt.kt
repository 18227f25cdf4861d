/*
 * True for lookahead nodes whose parent lacks a lookahead root or whose w() passes.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal fun LayoutNode.isLookaheadPending(): Boolean = lookaheadRoot != null &&
    (parent?.lookaheadRoot == null || layoutDelegate.w())

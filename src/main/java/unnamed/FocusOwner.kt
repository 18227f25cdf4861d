/*
 * An internal interface that extends FocusManager with the operations the owner of a Compose focus
 * tree exposes. Besides its state properties, it declares key and pointer event handling, focus
 * search and movement, listener registration and attachment of FocusTargetNode instances.
 */
package unnamed

import android.view.KeyEvent

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

internal interface FocusOwner : FocusManager {
    val modifier: Modifier
    val focusManagerState: FocusManagerState
    val focusStateNode: FocusStateNode
    val focusRect: BoundsRect?
    fun dispatchKeyEvent(
        keyEvent: KeyEvent,
        onFocusedItem: () -> Boolean = { false }
    ): Boolean
    fun findNextFocus(
        focusDirection: FocusDirection,
        focusedRect: BoundsRect?,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean?
    fun refresh()
    fun addFocusListener(listener: FocusEventListener)
    fun removeFocusListener(listener: FocusChangeListener)
    fun handlePointerEvent(event: FocusInputEvent): Boolean
    fun handleKeyEvent(keyEvent: KeyEvent?): Boolean
    fun attachFocusNode(focusTargetNode: FocusTargetNode)
    fun moveFocus(focusDirection: FocusDirection?, previouslyFocusedRect: BoundsRect?): Boolean
    fun moveFocusInternal(
        force: Boolean,
        refreshFocusEvents: Boolean,
        clearOwnerFocus: Boolean,
        focusDirection: FocusDirection
    ): Boolean
}

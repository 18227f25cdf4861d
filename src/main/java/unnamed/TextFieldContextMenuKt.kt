/*
 * Builds the text field context menu and the magnifier modifier. Each menu item is enabled from
 * the manager's selection, focus, input mode and clipboard, and its action closes the menu after
 * acting. The magnifier shares one size state between its center supplier and its modifier
 * factory.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

/**
 * Returns a lambda, so the enabled flags are read when the menu scope runs it, not when the
 * builder is created.
 */
fun contextMenuBuilder(
    manager: TextFieldSelectionManager,
    state: ContextMenuState
): ContextMenuScope.() -> Unit = {
    val isMouseMode = manager.inputMode is MouseInputMode
    val hasSelection = !TextRanges.isCollapsed(manager.value.selection)
    item(
        TextContextMenuLabel(TextContextMenuItem.Cut),
        enabled = hasSelection && manager.isFocused && !isMouseMode,
        onClick = CutAction(state, manager)
    )
    item(
        TextContextMenuLabel(TextContextMenuItem.Copy),
        enabled = hasSelection && !isMouseMode,
        onClick = CopyAction(state, manager)
    )
    item(
        TextContextMenuLabel(TextContextMenuItem.Paste),
        enabled = manager.isFocused && manager.clipboard?.hasText() == true,
        onClick = PasteAction(state, manager)
    )
    // Select all is only offered while the selection does not already cover the whole text.
    item(
        TextContextMenuLabel(TextContextMenuItem.SelectAll),
        enabled = TextRanges.length(manager.value.selection) != manager.value.text.length,
        onClick = SelectAllAction(state, manager)
    )
}

// Always reports shift as not pressed.
fun KeyInputEvent.isShiftPressed(): Boolean = false

fun Modifier.textFieldMagnifier(manager: TextFieldSelectionManager): Modifier {
    // Where magnifiers are not supported, the modifier chain is returned unchanged.
    if (!isMagnifierSupported()) {
        return this
    }
    return composed {
        val density = LocalDensity.current
        // The modifier factory writes measured sizes into this state and the center supplier reads
        // from it.
        val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
        // The supplier is rebuilt only when the manager changes, so it survives recomposition.
        val center = remember(manager) { MagnifierCenterSupplier(manager, magnifierSize) }
        // The factory is rebuilt only when the density changes.
        val platformMagnifier = remember(density) { MagnifierModifierFactory(density, magnifierSize) }
        animatedMagnifier(center, platformMagnifier)
    }
}

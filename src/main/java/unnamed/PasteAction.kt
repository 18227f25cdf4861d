/*
 * Paste menu action that pastes through the selection manager and then closes the given context
 * menu state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PasteAction(
    val state: ContextMenuState,
    val manager: TextFieldSelectionManager
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        manager.paste()
        ContextMenuHelper.close(state)
    }
}

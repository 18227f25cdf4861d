/*
 * Copy menu action that calls manager.copy(false) and then closes the given context menu state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CopyAction(
    val state: ContextMenuState,
    val manager: TextFieldSelectionManager
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        manager.copy(false)
        ContextMenuHelper.close(state)
    }
}

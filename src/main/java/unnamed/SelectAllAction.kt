/*
 * Select-all menu action that selects all through the manager and then closes the given context
 * menu state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectAllAction(
    val state: ContextMenuState,
    val manager: TextFieldSelectionManager
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        manager.selectAll()
        ContextMenuHelper.close(state)
    }
}

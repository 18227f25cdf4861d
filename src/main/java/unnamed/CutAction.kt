/*
 * Cut menu action that cuts through the selection manager and then closes the given context menu
 * state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CutAction(
    val state: ContextMenuState,
    val manager: TextFieldSelectionManager
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        manager.cut()
        ContextMenuHelper.close(state)
    }
}

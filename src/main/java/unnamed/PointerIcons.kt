/*
 * Wraps Android PointerIcon type constants in SystemPointerIcon. Four common icons are built once,
 * when the object is initialized.
 */
package unnamed

import android.view.PointerIcon

object PointerIcons {
    @JvmStatic
    fun forType(pointerIconType: Int): IconType = SystemPointerIcon(pointerIconType)

    @JvmStatic
    val arrow: IconType = forType(PointerIcon.TYPE_ARROW)
    @JvmStatic
    val crosshair: IconType = forType(PointerIcon.TYPE_CROSSHAIR)
    @JvmStatic
    val hand: IconType = forType(PointerIcon.TYPE_HAND)
    @JvmStatic
    val text: IconType = forType(PointerIcon.TYPE_TEXT)
}

/*
 * Sets a view's pointer icon from an IconType. Custom icons are used as they are, system types are
 * resolved through the view's context, and anything else falls back to the default system icon.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

internal object PointerIconHelper {

    /**
     * Updates the PointerIcon on the view based on the provided [IconType]
     */
    fun applyPointerIcon(view: View, iconType: IconType) {
        val iconToSet: PointerIcon = when (iconType) {
            is CustomPointerIcon -> iconType.pointerIcon()
            is SystemPointerIcon -> PointerIcon.getSystemIcon(view.context, iconType.systemIconType())
            else -> PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
        }
        // Assigns only when the icon differs, which skips redundant updates.
        if (view.pointerIcon != iconToSet) {
            view.pointerIcon = iconToSet
        }
    }
}

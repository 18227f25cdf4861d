package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Whether a screen reader (touch exploration, such as TalkBack) is on, so that screens can swap
 * an animation for its accessible version.
 */
object AccessibilityUtils {

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    }

    @JvmStatic
    fun isEnabled(context: Context): Boolean = isAccessibilityEnabled(context)
}

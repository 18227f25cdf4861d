package unnamed

import android.view.View

/**
 * Disables Android's force dark mode for views.
 */
object ForceDarkHelper {
    
    /**
     * Disables Android's force dark mode for the specified view.
     * 
     * @param view The view to disable force dark for
     */
    fun disableForceDark(view: View) {
        // setForceDarkAllowed exists only from Android API level 29.
        view.setForceDarkAllowed(false)
    }
}

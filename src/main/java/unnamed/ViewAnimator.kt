package unnamed

import android.content.Context
import android.view.View

/**
 * Fades a view in: it starts transparent and reaches full opacity over [duration] ms, after
 * [delay] ms.
 */
object ViewAnimator {

    @JvmStatic
    fun fadeIn(view: View, context: Context, duration: Long, delay: Long) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start()
    }

    @JvmStatic
    fun fade(view: View, context: Context, duration: Long, delay: Long) = fadeIn(view, context, duration, delay)
}

package unnamed

import android.util.Log

/**
 * Error log of the custom views.
 */
object DebugLogger {
    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun log(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }
}

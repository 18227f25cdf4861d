/*
 * Checks whether the current process is the default one by comparing ProcessNameProvider's name
 * with the configured default name, or with the application's process name when none is set.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration

private val TAG = Logger.tagWithPrefix("ProcessUtils")

fun getProcessName(context: Context): String {
    return ProcessNameProvider.currentProcessName
}

fun isDefaultProcess(context: Context, configuration: Configuration): Boolean {
    val processName = getProcessName(context)
    return if (configuration.defaultProcessName.isNullOrEmpty()) {
        processName == context.applicationInfo.processName
    } else processName == configuration.defaultProcessName
}

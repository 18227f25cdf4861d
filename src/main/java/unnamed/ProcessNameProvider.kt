/*
 * Gives read access to the current process name, queried again on every access.
 */
package unnamed

import android.app.Application

internal object ProcessNameProvider {
    val currentProcessName: String get() = Application.getProcessName()
}

/*
 * Returns the Context's no-backup files directory through one internal helper.
 */
package unnamed

import android.content.Context
import java.io.File

internal object NoBackupDirs {
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}

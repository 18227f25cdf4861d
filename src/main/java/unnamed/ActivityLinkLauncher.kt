/*
 * Opens a URL by starting an ACTION_VIEW activity for it, and rethrows a missing handler as
 * IllegalArgumentException with the original as cause.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class ActivityLinkLauncher(
    private val context: Context
) : UrlLauncher {
    override fun openUrl(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $url.", e)
        }
    }
}

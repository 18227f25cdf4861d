/*
 * Subclasses FileLogger and, in configure, sets the log file to a fixed name.
 */
package unnamed

import android.content.Context

open class LorlavanLogger(context: Context) : FileLogger(context) {
    override fun configure() {
        setLogFile("android_lorlavan_rp.log")
    }
}

/*
 * Immutable picture-in-picture flag, optionally paired with the new Configuration; only the flag
 * is read back.
 */
package unnamed

import android.content.res.Configuration

class PictureInPictureState {
    private val inPictureInPictureMode: Boolean
    private var configuration: Configuration? = null

    constructor(isInPictureInPictureMode: Boolean) {
        this.inPictureInPictureMode = isInPictureInPictureMode
    }

    constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) : this(isInPictureInPictureMode) {
        this.configuration = newConfig
    }

    fun isInPictureInPictureMode(): Boolean {
        return inPictureInPictureMode
    }
}

package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What the avatar shows: the user's picture and an optional count badge. The values are Compose
 * state, so changing them in place redraws the avatar.
 */
class AvatarModel {
    private var picture by mutableStateOf<Bitmap?>(null)
    private var badge by mutableStateOf<Int?>(null)

    /** The user's picture, null while none is set. */
    val userImage: Bitmap?
        get() = picture

    /** What the avatar loads with Glide: the user's picture. */
    val image: Any?
        get() = picture

    /** The count shown in the badge, null for no badge. */
    val badgeCount: Int?
        get() = badge

    fun setBadge(id: Int) {
        badge = id
    }

    fun setUserImage(bitmapImage: Bitmap?) {
        picture = bitmapImage
    }
}

package unnamed

import android.graphics.Bitmap

/**
 * One photo of a spot: the picture shown in the detail's photo list and paged by the image slider.
 */
data class PhotoItem(val source: Bitmap)

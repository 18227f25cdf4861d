package unnamed

import android.content.res.Resources

/** Density-independent pixels to pixels at the screen's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

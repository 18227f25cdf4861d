/*
 * Fetches the model's image as a Bitmap through Glide and puts it into the given state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide

internal suspend fun loadAvatarBitmap(
    context: Context, model: MutableState<AvatarModel>, bitmapState: MutableState<Bitmap?>
) {
    try {
        val futureTarget = Glide.with(context).asBitmap()
            .load(model.value.image)
            .submit()
        // Blocks until Glide finishes; on any exception the trace is printed and the state keeps
        // its old value.
        val bitmap = futureTarget.get()
        bitmapState.value = bitmap
        Glide.with(context).clear(futureTarget) // Clear the future target
    } catch (error: Exception) {
        error.printStackTrace()
    }
}

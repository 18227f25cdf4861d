package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads remote images into views through Glide and tells the caller whether the image arrived.
 */
class ImageLoader {

    fun interface OnLoaded {
        fun onLoaded(isLoaded: Boolean)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): RequestManager = Glide.with(context)

        /** Loads url into imageView with requestOptions; onLoaded gets false when the load fails. */
        @JvmStatic
        fun load(imageView: ImageView, url: String?, requestOptions: RequestOptions, onLoaded: OnLoaded) {
            Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoaded.onLoaded(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoaded.onLoaded(true)
                        return false
                    }
                })
                .into(imageView)
        }
    }
}

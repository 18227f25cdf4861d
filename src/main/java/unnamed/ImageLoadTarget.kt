/*
 * Receives each image Glide decodes for one slider page and shows it in that page's zoom view.
 * Once the view's queued work runs, it picks a fit mode from the image's width-to-height ratio. It
 * also makes a single tap ask the hosting slider activity to show its indicator. The companion
 * helpers need only a holder or an adapter.
 */
package unnamed

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.prinevio.azkarga.common.ZoomImageView
import com.prinevio.azkarga.presentation.screen.map.details.ImageSliderActivity

class ImageLoadTarget(
    private val holder: ImageSliderAdapter.ImageViewHolder,
    private val adapter: ImageSliderAdapter
) : CustomTarget<Drawable>() {


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.imageView.setImageDrawable(resource)
        val ratio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()

        // Posted to the view's queue so the fit runs after the new drawable is set and pending
        // layout can finish.
        holder.imageView.post {
            applyFitMode(ratio, holder)
        }

        holder.imageView.setOnSingleTap{
            refreshSliderOnUiThread(adapter)
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }



    companion object {
        fun applyFitMode(
            ratio: Float,
            holder: ImageSliderAdapter.ImageViewHolder
        ) {
            // Pick the fit mode from the image's aspect ratio
            val mode = when {
                // For example, 1600x900 gives 1.78, so FIT_HORIZONTAL; 900x1600 gives 0.56, so
                // FIT_VERTICAL; 1000x1000 gives 1.0 and falls through to FILL_WIDTH.
                ratio > 1.2f -> ZoomImageView.FitMode.FIT_HORIZONTAL
                ratio < 0.8f -> ZoomImageView.FitMode.FIT_VERTICAL
                else -> ZoomImageView.FitMode.FILL_WIDTH
            }
            holder.imageView.setCurrentFitMode(mode)
            holder.imageView.fitToMode()
        }

        fun refreshSliderOnUiThread(
            adapter: ImageSliderAdapter
        ) {
            // The adapter's context must be an ImageSliderActivity, since any other context makes
            // this cast throw.
            val activity = adapter.context as ImageSliderActivity
            activity.runOnUiThread {
                refreshSlider(adapter)
            }
        }

        fun refreshSlider(
            adapter: ImageSliderAdapter
        ) {
            val activity = adapter.context as ImageSliderActivity
            activity.showIndicator()
        }
    }
}

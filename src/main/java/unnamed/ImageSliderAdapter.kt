/*
 * Backs a RecyclerView image slider with one zoomable page per PhotoItem. Each page is filled by a
 * Glide request whose ImageLoadTarget is kept on the holder, so rebinding a recycled holder can
 * cancel its previous load first.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prinevio.azkarga.common.ZoomImageView

class ImageSliderAdapter(
    val context: Context,
    private val imageList: List<PhotoItem>
) : RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_zoom, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = imageList[position]
        // Clearing the old target keeps a slow earlier load from landing a stale image in a
        // recycled holder.
        holder.loadTarget?.let { Glide.with(context).clear(it) }
        holder.loadTarget = Glide.with(context)
            .load(image.source)
            .into(ImageLoadTarget(holder, this))
    }

    override fun getItemCount(): Int = imageList.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ZoomImageView = itemView.findViewById(R.id.imgSlide)
        var loadTarget: ImageLoadTarget? = null

    }
}

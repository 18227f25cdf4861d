package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity

/**
 * The pages of a news item's media slider: one image per page, or one video thumbnail per page
 * that opens the videos in the player when tapped.
 */
class MediaPagerAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val context: Context,
    private val activity: Activity,
    private val mediaList: List<String>,
    private val isVideo: Boolean
) : RecyclerView.Adapter<MediaPagerAdapter.MediaViewHolder>() {

    class MediaViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // ViewPager2 requires its pages to fill it.
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return MediaViewHolder(imageView)
    }

    override fun getItemCount(): Int = mediaList.size

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = mediaList[position]
        if (isVideo) {
            Glide.with(context).load(VideoUrlHelper.getThumbnailUrl(media)).centerCrop().into(holder.imageView)
            holder.imageView.setOnClickListener { openVideos(position) }
        } else {
            Glide.with(context).load(media).centerCrop().into(holder.imageView)
            holder.imageView.setOnClickListener(null)
        }
    }

    private fun openVideos(position: Int) {
        val videoIds = ArrayList(mediaList.map { VideoUrlHelper.getVideoIdFromUrl(it) })
        val intent = Intent(activity, YoutubeVideosActivity::class.java)
        intent.putStringArrayListExtra("jsonVideos", videoIds)
        intent.putExtra("videoIndex", position)
        activity.startActivity(intent)
    }
}

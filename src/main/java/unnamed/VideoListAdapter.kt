package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.VideoHelpR

/**
 * The videos of one help category: each row shows the video's thumbnail; a tap hands every URL of
 * the list and the tapped position to the listener, which opens the player. The video that the
 * player last played stays marked until the selection is cleared.
 */
class VideoListAdapter(private val listener: Listener) :
    RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>() {

    interface Listener {
        fun openVideoPlayer(videoUrls: List<String>, position: Int)
    }

    private val videos = mutableListOf<VideoHelpR>()
    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateVideos(videos: List<VideoHelpR>) {
        this.videos.clear()
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }

    fun selectVideo(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false))

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videos[position]
        Glide.with(holder.thumbnail).load(VideoUrlHelper.getThumbnailUrl(video.url)).into(holder.thumbnail)
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.alpha = if (selectedPosition == RecyclerView.NO_POSITION || position == selectedPosition) 1f else 0.6f
        holder.itemView.setOnClickListener {
            listener.openVideoPlayer(videos.map { it.url }, holder.bindingAdapterPosition)
        }
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.video_thumbnail)
    }
}

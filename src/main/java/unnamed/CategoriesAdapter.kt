package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.VideoHelpR
import com.prinevio.azkarga.presentation.screen.help.activity.MobilityThirtySecondsActivity

/**
 * The help screen's video categories: a card per category with its first video's thumbnail, its
 * title and description. A tap opens the mobility videos screen on that category, with every
 * category's videos keyed by category title, the form that screen reads.
 */
class CategoriesAdapter(
    private val categories: List<CategoryItem>,
    private val videos: List<VideoHelpR>?,
    private val activity: Activity,
    private val title: String
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_category, parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.label.text = category.label
        holder.subLabel.text = category.subLabel
        if (category.thumbnailUrl.isNotEmpty()) {
            Glide.with(holder.thumbnail).load(VideoUrlHelper.getThumbnailUrl(category.thumbnailUrl)).into(holder.thumbnail)
        }
        holder.itemView.setOnClickListener { openCategory(category) }
    }

    private fun openCategory(category: CategoryItem) {
        val videosByTitle = categories.map { item ->
            item.label to videos.orEmpty().filter { it.categoryId == item.id }
        }
        val intent = Intent(activity, MobilityThirtySecondsActivity::class.java)
        intent.putExtra("intent_mobility_title", title)
        intent.putExtra("intent_mobility_videos", Gson().toJson(toSerializable(videosByTitle)))
        intent.putExtra("intent_mobility_category", category.label)
        activity.startActivity(intent)
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.category_thumbnail)
        val label: TextView = view.findViewById(R.id.category_label)
        val subLabel: TextView = view.findViewById(R.id.category_sub_label)
    }
}

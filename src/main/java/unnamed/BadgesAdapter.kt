package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.data.model.community.BadgeHistoryItem
import kotlin.Unit

/**
 * The badges of one year of the badge history. A badge whose last level is not earned is shown
 * faded; tapping a badge hands its id to the listener.
 */
class BadgesAdapter(
    private val context: Context,
    private val badges: List<BadgeHistoryItem?>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder>() {

    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.badgeItemImage)
        val titleText: TextView = itemView.findViewById(R.id.badgeItemTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder =
        BadgeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false))

    override fun getItemCount(): Int = badges.size

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badge = badges[position]
        holder.titleText.text = badge?.badgeTitle.orEmpty()
        holder.image.alpha = if (badge?.earnedLevel?.level3 == true) 1f else 0.4f
        Glide.with(context).load(badge?.imageBadge).into(holder.image)
        holder.itemView.setOnClickListener {
            badge?.badgeId?.let { listener(it) }
        }
    }
}

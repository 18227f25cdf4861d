package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.moremobility.MoreMobilityServiceInteresting
import kotlin.Unit

/**
 * The "interesting" banners of the mobility marketplace, one per page, in the colours each banner
 * brings. Tapping a banner hands its action and action detail to onClick.
 */
class InterestingBannersAdapter(
    private val context: Context,
    private val banners: List<MoreMobilityServiceInteresting>,
    private val onClick: (String, String?) -> Unit
) : RecyclerView.Adapter<InterestingBannersAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.bannerImage)
        val titleText: TextView = itemView.findViewById(R.id.bannerTitle)
        val descriptionText: TextView = itemView.findViewById(R.id.bannerDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_interesting_banner, parent, false))

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.titleText.text = banner.title.orEmpty()
        holder.descriptionText.text = banner.description.orEmpty()
        // A colour that is missing or not "#RRGGBB"/"#RRGGBBAA" keeps the layout's own.
        StringUtils.parseColor(banner.backgroundColor)?.let { holder.itemView.setBackgroundColor(it) }
        StringUtils.parseColor(banner.textColor)?.let {
            holder.titleText.setTextColor(it)
            holder.descriptionText.setTextColor(it)
        }
        Glide.with(context).load(banner.image).into(holder.image)
        holder.itemView.setOnClickListener {
            onClick(banner.action.orEmpty(), banner.actionDetail)
        }
    }
}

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
import com.prinevio.azkarga.data.model.moremobility.MoreMobilitySection
import kotlin.Unit

/**
 * The section cards of the mobility marketplace (services, discounts ...). Tapping a card hands
 * its action and action detail to onClick.
 */
class NavigationCardsAdapter(
    private val context: Context,
    private val sections: List<MoreMobilitySection?>,
    private val onClick: (String, String?) -> Unit
) : RecyclerView.Adapter<NavigationCardsAdapter.CardViewHolder>() {

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.navigationCardIcon)
        val nameText: TextView = itemView.findViewById(R.id.navigationCardName)
        val descriptionText: TextView = itemView.findViewById(R.id.navigationCardDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_navigation_card, parent, false))

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val section = sections[position]
        holder.nameText.text = section?.name.orEmpty()
        holder.descriptionText.text = section?.description.orEmpty()
        Glide.with(context).load(section?.icon).into(holder.icon)
        holder.itemView.setOnClickListener {
            onClick(section?.action.orEmpty(), section?.actionDetail)
        }
    }
}

package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.Places

/**
 * Pager adapter of the similar services on the service details screen: one card per place, showing
 * its name and distance; a tap hands the place's display name to [onClick].
 */
class SimilarServicesAdapter(
    private val context: Context,
    private val onClick: (String) -> Unit
) : ListAdapter<Places, SimilarServicesAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.similar_service_name)
        val info: TextView = view.findViewById(R.id.similar_service_info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_similar_service, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = getItem(position)
        holder.name.text = place.displayName.orEmpty()
        holder.info.text = place.distanceMeters?.let { "${it.toInt()} m" }.orEmpty()
        holder.itemView.setOnClickListener { onClick(place.displayName.orEmpty()) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Places>() {
            override fun areItemsTheSame(oldItem: Places, newItem: Places) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Places, newItem: Places) = oldItem == newItem
        }
    }
}

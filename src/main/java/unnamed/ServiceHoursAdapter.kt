package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the opening-hours sheet: one weekday description each.
 */
class ServiceHoursAdapter : RecyclerView.Adapter<ServiceHoursAdapter.HoursViewHolder>() {

    private var items: List<String?> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(days: List<String?>) {
        items = days
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursViewHolder =
        HoursViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: HoursViewHolder, position: Int) {
        holder.dayText.text = items[position]
    }

    override fun getItemCount(): Int = items.size

    class HoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: TextView = itemView.findViewById(android.R.id.text1)
    }
}

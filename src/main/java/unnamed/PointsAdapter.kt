package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * The readings of a charging curve as a list, one row each (time and the two values); a tap on a
 * row calls onPointClick.
 */
class PointsAdapter(
    private val onPointClick: () -> kotlin.Unit
) : ListAdapter<ChargingDataPoint<Date, Double, Double>, PointsAdapter.PointHolder>(DIFF) {

    class PointHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return PointHolder(view)
    }

    override fun onBindViewHolder(holder: PointHolder, position: Int) {
        val point = getItem(position)
        holder.text.text = "${DateFormatter.format(point.left, "HH:mm")}  ${point.first} / ${point.second}"
        holder.text.setOnClickListener { onPointClick() }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChargingDataPoint<Date, Double, Double>>() {
            override fun areItemsTheSame(
                oldItem: ChargingDataPoint<Date, Double, Double>,
                newItem: ChargingDataPoint<Date, Double, Double>
            ) = oldItem.left == newItem.left

            override fun areContentsTheSame(
                oldItem: ChargingDataPoint<Date, Double, Double>,
                newItem: ChargingDataPoint<Date, Double, Double>
            ) = oldItem == newItem
        }
    }
}

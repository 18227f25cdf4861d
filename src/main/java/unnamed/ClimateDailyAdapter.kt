package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.data.model.weather.DataX

/**
 * Rows of the weather detail: the time, icon, temperature and summary of each forecast entry.
 */
class ClimateDailyAdapter(private val context: Context) :
    RecyclerView.Adapter<ClimateDailyAdapter.ClimateViewHolder>() {

    private var items: List<DataX> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DataX>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClimateViewHolder =
        ClimateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_climate_daily, parent, false))

    override fun onBindViewHolder(holder: ClimateViewHolder, position: Int) {
        val item = items[position]
        holder.dateText.text = item.date
        holder.iconImage.setImageDrawable(WeatherIconLoader().load(item.icon, context))
        holder.temperatureText.text = "${item.temperature.toInt()}º"
        holder.summaryText.text = item.summary
    }

    override fun getItemCount(): Int = items.size

    class ClimateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.climateDaily_dateText)
        val iconImage: ImageView = itemView.findViewById(R.id.climateDaily_iconImage)
        val temperatureText: TextView = itemView.findViewById(R.id.climateDaily_temperatureText)
        val summaryText: TextView = itemView.findViewById(R.id.climateDaily_summaryText)
    }
}

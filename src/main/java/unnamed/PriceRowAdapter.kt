package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the price rows of CardNumbersView.
 */
class PriceRowAdapter(private var items: List<PriceRow>) :
    RecyclerView.Adapter<PriceRowAdapter.PriceRowViewHolder>() {

    fun submitItems(newItems: List<PriceRow>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceRowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.price_row_item, parent, false)
        return PriceRowViewHolder(view)
    }

    override fun onBindViewHolder(holder: PriceRowViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class PriceRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelView: TextView = itemView.findViewById(R.id.priceRowLabel)
        private val valueView: TextView = itemView.findViewById(R.id.priceRowValue)
        private val iconView: ImageView = itemView.findViewById(R.id.priceRowIcon)

        fun bind(row: PriceRow) {
            labelView.text = row.label
            valueView.text = row.value
            valueView.visibility = if (row.value == null) View.GONE else View.VISIBLE
            valueView.paintFlags = if (row.strikethrough) {
                valueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                valueView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            if (row.icon == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.setImageResource(row.icon)
                iconView.visibility = View.VISIBLE
            }
        }
    }
}

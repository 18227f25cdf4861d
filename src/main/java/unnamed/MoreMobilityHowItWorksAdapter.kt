package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.moremobility.HowItWorks

/**
 * The steps of "how it works" of a marketplace discount, numbered in the order given.
 */
class MoreMobilityHowItWorksAdapter(
    private val steps: List<HowItWorks>
) : RecyclerView.Adapter<MoreMobilityHowItWorksAdapter.StepViewHolder>() {

    class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.howItWorksNumber)
        val descriptionText: TextView = itemView.findViewById(R.id.howItWorksDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_how_it_works, parent, false))

    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.numberText.text = (position + 1).toString()
        holder.descriptionText.text = steps[position].description.orEmpty()
    }
}

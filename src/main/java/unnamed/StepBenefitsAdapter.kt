package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.data.model.miPrinevio.GetBenefit

/**
 * One row per step: its icon, its title and, when present, its description.
 */
class StepBenefitsAdapter(private val context: Context) : RecyclerView.Adapter<StepBenefitsAdapter.StepViewHolder>() {

    private val items = mutableListOf<GetBenefit>()

    fun setItems(newItems: List<GetBenefit>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(StepBenefitItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    class StepViewHolder(private val binding: StepBenefitItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: GetBenefit) {
            binding.title.text = benefit.title
            binding.description.text = benefit.subTitle
            binding.description.visibility = if (benefit.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            benefit.image?.let { binding.icon.setImageResource(it) } ?: binding.icon.setImageDrawable(null)
        }
    }
}

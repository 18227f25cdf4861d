package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.data.model.miPrinevio.GetBenefit

/**
 * One row per benefit: its icon and its title.
 */
class BenefitsAdapter(private val context: Context) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    private val items = mutableListOf<GetBenefit>()

    fun setItems(newItems: List<GetBenefit>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitViewHolder(BenefitItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    class BenefitViewHolder(private val binding: BenefitItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: GetBenefit) {
            binding.title.text = benefit.title
            benefit.image?.let { binding.icon.setImageResource(it) } ?: binding.icon.setImageDrawable(null)
        }
    }
}

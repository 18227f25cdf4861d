package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.data.model.help.model.CategoryHelpR

/**
 * The FAQ categories of the help sections screen: a card per category with its icon and title. A
 * tap hands the category and its position to onClick.
 */
class FaqCategoriesAdapter(
    private val list: List<CategoryHelpR>,
    private val onClick: (CategoryHelpR, Int) -> kotlin.Unit
) : RecyclerView.Adapter<FaqCategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(HelpCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = list[position]
        holder.binding.tvTitle.text = category.title
        holder.binding.imgArrow.visibility = View.VISIBLE
        Glide.with(holder.binding.imgIcon).load(category.icon).into(holder.binding.imgIcon)
        holder.binding.container.setOnClickListener { onClick(category, holder.adapterPosition) }
    }

    class CategoryViewHolder(val binding: HelpCardBinding) : RecyclerView.ViewHolder(binding.root)
}

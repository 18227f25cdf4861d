/*
 * Shows user promotions in a RecyclerView. Each row has an icon, a title, a subtitle, an
 * applicability label and an optional underlined conditions link. setPromotions replaces the whole
 * backing list, and onBindViewHolder passes each promotion to its holder's bind. Tapping a row
 * calls the given callback with the promotion and its adapter position. Tapping the conditions
 * link opens an HTML viewer activity.
 */
package unnamed

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.UserPromotion
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity
import kotlin.Unit

class PromotionsAdapter(private val onNotificationClick: (userPromotion: UserPromotion, position: Int) -> Unit) :
    RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder>() {

    private val promotions = mutableListOf<UserPromotion>()
    var scrollPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding = ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val promotion = promotions[position]
        holder.bind(promotion)
    }

    override fun getItemCount(): Int = promotions.size

    /**
     * Clears the list before adding, so it holds exactly the input. An empty input leaves no rows,
     * and notifyDataSetChanged rebinds every visible row.
     */
    fun setPromotions(newListPromotions: List<UserPromotion>) {
        promotions.clear()
        promotions.addAll(newListPromotions)
        scrollPosition = 0
        notifyDataSetChanged()
    }

    inner class PromotionViewHolder(
        private val binding: ItemPromotionBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        private fun bindInteropLabel(userPromotion: UserPromotion) {
            binding.apply {
                // Interop takes priority when both flags are true, and null counts as false. With
                // neither flag, the text is set to empty, so a recycled row drops its old label.
                when {
                    userPromotion.applicableToInterop == true ->
                        txtAplicablePromo.text = " "
                    userPromotion.applicableToAdvantageous == true ->
                        txtAplicablePromo.text =
                            AzkargaApplication.getStringResource(R.string.label_user_promotion_advantageous)
                    else ->
                        txtAplicablePromo.text = ""
                }
            }
        }

        fun bind(userPromotion: UserPromotion) {
            bindInteropLabel(userPromotion)
            binding.apply {
                // The icon is hidden when loading fails and shown on success, so a row reused
                // after a failed load can show its image again.
                ImageLoader.load(
                    imgItemPromotion,
                    userPromotion.urlIcono,
                    RequestOptions().fitCenter(),
                ) { success -> setVisible(binding, success) }

                txtTitlePromo.text = userPromotion.title
                txtSubTitlePromo.text = userPromotion.subtitle

                bindConditions(userPromotion)

                // Only the last row gets bottom padding of vertical_material_normal. Other rows
                // get 0, which also clears padding a recycled row kept. With 3 promotions, only
                // position 2 gets the space.
                val normalSpace =
                    root.context.resources.getDimensionPixelSize(R.dimen.vertical_material_normal)
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    if (adapterPosition != promotions.size - 1) 0 else normalSpace,
                )
                // The listener is replaced on each bind, so it reports the promotion last bound to
                // this row.
                binding.root.setOnClickListener {
                    onItemClick(this@PromotionsAdapter, userPromotion)
                }
            }
        }

        private fun onItemClick(adapter: PromotionsAdapter, userPromotion: UserPromotion) {
            // Reads adapterPosition when the row is tapped rather than when it is bound.
            adapter.onNotificationClick(userPromotion, adapterPosition)
        }

        private fun bindConditions(userPromotion: UserPromotion) {
            // Null or empty conditions hide the link. Otherwise the label is underlined across its
            // full length.
            if (!userPromotion.generalConditions.isNullOrEmpty()) {
                val string: SpannableString? = SpannableString(
                    binding.root.context.getString(R.string.promotions_view_text_conditions),
                )

                string?.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.txtConditions.text = string
                binding.txtConditions.setOnClickListener {
                    openConditions(binding, userPromotion)
                }
                binding.txtConditions.visibility = android.view.View.VISIBLE
            } else {
                binding.txtConditions.visibility = android.view.View.GONE
            }
        }

        private fun setVisible(binding: ItemPromotionBinding, visible: Boolean) {
            binding.imgItemPromotion.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        }

        private fun openConditions(binding: ItemPromotionBinding, userPromotion: UserPromotion) {
            // Sends the conditions under the htmlViewerUrl extra and starts the activity from the
            // row's context.
            with(Intent(binding.root.context, HtmlViewerActivity::class.java)) {
                putExtra("htmlViewerUrl", userPromotion.generalConditions)
                this@PromotionViewHolder.binding.root.context.startActivity(this)
            }
        }
    }
}

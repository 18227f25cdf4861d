package unnamed

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse

/**
 * The story pages of phrase template 4: each page shows its phrase's title, its HTML text and its
 * image.
 */
class TemplateType4PagerAdapter(
    private val activity: Activity,
    private val phrases: List<InspirationalPhraseResponse>
) : RecyclerView.Adapter<TemplateType4PagerAdapter.PageViewHolder>() {

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.item_title_text_view)
        val bodyText: TextView = itemView.findViewById(R.id.item_detail_text_view)
        val image: ImageView = itemView.findViewById(R.id.item_animation_image_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_inspirational_phrase, parent, false))

    override fun getItemCount(): Int = phrases.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val phrase = phrases[position]
        holder.titleText.text = phrase.title.orEmpty()
        holder.bodyText.text = Html.fromHtml(phrase.text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        Glide.with(activity).load(phrase.image).into(holder.image)
    }
}

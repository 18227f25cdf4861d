/*
 * Shows inspirational phrases as RecyclerView items, one per list entry. Each holder finds its
 * title, text and image views once, when it is created. Binding fills those views from the entry
 * at that position and hands phrase.image to Glide. When isInverted is true, both texts get the
 * light phrase colour.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse

class TemplateType3PagerAdapter(
    val context: Context,
    val listResponses: List<InspirationalPhraseResponse>,
    val isInverted: Boolean
) : RecyclerView.Adapter<TemplateType3PagerAdapter.PhraseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_inspirational_phrase, parent, false)
        return PhraseViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val phrase = listResponses[position]
        // isInverted is fixed for the adapter, so every bound holder gets the same colour choice;
        // when it is false, the layout's own colours stay.
        if(isInverted){
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorInspirationalPhraseTextLight))
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorInspirationalPhraseTextLight))
        }
        holder.titleView.text = phrase.title
        holder.textView.text = phrase.text
        // Calling into() on a recycled holder's ImageView replaces any earlier load still aimed at
        // that view.
        Glide.with(context)
            .load(phrase.image)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = listResponses.size

    class PhraseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.phrase_title)
        val textView: TextView = itemView.findViewById(R.id.phrase_text)
        val imageView: ImageView = itemView.findViewById(R.id.phrase_image)
    }
}

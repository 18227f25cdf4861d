package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.PollAnswer

/**
 * The answers of a news poll: each row shows the answer, its share of the votes and whether the
 * user chose it. Tapping an answer votes it through the listener, with the news id.
 */
class CommunityPollAdapter(
    private val context: Context,
    private val answers: List<PollAnswer>,
    private val listener: CommunityActionListener,
    private val idNew: Long
) : RecyclerView.Adapter<CommunityPollAdapter.AnswerViewHolder>() {

    class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerText: TextView = itemView.findViewById(R.id.pollAnswerText)
        val percentageText: TextView = itemView.findViewById(R.id.pollAnswerPercentage)
        val progress: ProgressBar = itemView.findViewById(R.id.pollAnswerProgress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder =
        AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_poll, parent, false))

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        val percentage = answer.percentage ?: 0.0
        holder.answerText.text = answer.desc.orEmpty()
        holder.percentageText.text = NumberFormatter.formatPercentOf(percentage, 100.0)
        holder.progress.progress = percentage.toInt()
        val textColor = if (answer.isSelected == true) R.color.green else R.color.text_dark
        holder.answerText.setTextColor(ContextCompat.getColor(context, textColor))
        holder.itemView.setOnClickListener {
            listener.onNewsAction(idNew, null, null, null, null, answer.id)
        }
    }
}

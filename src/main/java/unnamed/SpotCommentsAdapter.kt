package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.comment.Comment

/**
 * The comments of a charging spot, as the spot detail's comments tab lists them: author, date,
 * text and, when the operator answered, the answer below it.
 */
class SpotCommentsAdapter(
    private val context: Context,
    private val comments: List<Comment>
) : RecyclerView.Adapter<SpotCommentsAdapter.SpotCommentViewHolder>() {

    class SpotCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val alias: TextView = view.findViewById(R.id.spotCommentAlias)
        val date: TextView = view.findViewById(R.id.spotCommentDate)
        val text: TextView = view.findViewById(R.id.spotCommentText)
        val response: TextView = view.findViewById(R.id.spotCommentResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotCommentViewHolder =
        SpotCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spot_comment, parent, false))

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: SpotCommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.alias.text = comment.alias.orEmpty()
        holder.date.text = RichTextHelper.formatRelativeTime(comment.creationDate, context)
        holder.text.text = comment.comment.orEmpty()
        val answer = comment.response
        holder.response.visibility = if (answer.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.response.text = if (answer.isNullOrEmpty()) "" else "${comment.responseAlias.orEmpty()}: $answer"
    }
}

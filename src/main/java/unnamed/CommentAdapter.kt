/*
 * Shows the top-level comments of one news item (newId) in a RecyclerView, with like toggling,
 * reply, delete and a nested list of answers in each row. Like taps report to
 * CommentActionListener first, then play an animation; CommentLikeAnimatorListener calls
 * bindLikeState and updateLikeCounter when it ends. Answer state per comment id is cached in
 * answersByComment: addAnswers merges a batch and calls notifyItemChanged, and the rebind then
 * reloads the nested CommentsAdapter. Replying opens a bottom sheet once comment consent is
 * accepted; otherwise a consent screen is launched through the host screen's resultLauncher.
 * Deletion goes to the listener, and removeComment drops the row.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu as PopupMenuWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity
import com.prinevio.azkarga.presentation.screen.community.CommunityAddCommentBottomSheetFragment
import com.prinevio.azkarga.presentation.screen.community.CommunityFragment
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity
import com.prinevio.azkarga.presentation.screen.community.StoredNewsActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.dependencies.clases.BaseActivity
import kotlin.Pair as ActionItem

class CommentAdapter(
    private val context: Context,
    private val listener: CommentActionListener,
    private val newId: Long,
    private val accountManager: AccountManager,
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    val comments = mutableListOf<Comment>()
    /**
     * Set in bind to the nested adapter of the row bound most recently that has answers; it is
     * lateinit, so reading it before such a bind throws.
     */
    lateinit var commentsResponsesAdapter: CommentsAdapter
    private var lastViewHolder: CommentViewHolder? = null

    /**
     * Holds the latest answer batch and the id of the comment it belongs to. Once addAnswers has
     * set it, every later bind also calls refreshAnswers.
     */
    private var pendingAnswers: ActionItem<List<CommentResponse>, Long>? = null
    /**
     * Cached per comment id, so answers appended by addAnswers survive when rows are recycled and
     * bound again.
     */
    private val answersByComment = mutableMapOf<Long, PendingData>()
    /**
     * Like totals indexed by adapter position, in step with comments, and changed locally by
     * updateLikeCounter after an animation.
     */
    private var likeCounts = mutableListOf<Long>()

    /* ------------------------------------------------------------
        RecyclerView overrides
    ------------------------------------------------------------ */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = CommentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommentViewHolder(binding).also { lastViewHolder = it }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.bind(comment)
        if (pendingAnswers?.second != null) holder.refreshAnswers()
        setDefaultAvatar(holder)
        bindLikeState(comment.iLike, holder)
        // Rebuilt from the model on every bind, so a local +1 or -1 lasts only until the next bind
        // of any row. For example, likes 3 shows 4 after a like, then 3 again after a rebind.
        likeCounts =
            comments.mapTo(mutableListOf()) { it.likes }

        // Listeners are set on every bind, so a recycled holder never keeps handlers that captured
        // the previous comment.
        bindComment(comment, holder)
        setDefaultAvatar(holder)
    }

    override fun getItemCount(): Int = comments.size

    /* ------------------------------------------------------------
        Public list helpers
    ------------------------------------------------------------ */
    fun addComments(newComments: List<Comment>) {
        val before = comments.size
        // Drops only incoming comments whose id is already in the list. With ids 1 and 2 present
        // and 2 and 3 incoming, only 3 is added, at position 2 with a count of 1.
        val toAdd = newComments.filter { new ->
            comments.none { it.idComment == new.idComment }
        }
        comments += toAdd
        notifyItemRangeInserted(before, toAdd.size)
    }

    fun addAnswers(commentResponses: List<CommentResponse>, wichComment: Long) {
        // Does nothing unless bind already cached PendingData for this comment, which happens only
        // when answersCount was above zero.
        answersByComment[wichComment]?.apply {
            // Grows the count by the batch size, so 5 answers plus a batch of 3 gives 8. The last
            // id comes from the first response, or is null for an empty batch.
            setNumAnswers(getNumAnswers() + commentResponses.size)
            setLastId(commentResponses.firstOrNull()?.idComment?.toInt())
            setAnswers(getAnswers().toMutableList().apply { addAll(commentResponses) }.toList())
            answersByComment[wichComment] = this
            pendingAnswers = ActionItem(commentResponses, wichComment)

            // The rebind this triggers runs onBindViewHolder, which sees pendingAnswers and
            // reloads the nested list.
            comments
                .indexOfFirst { it.idComment == wichComment }  // primer match o -1
                .takeIf { it != -1 }                           // -1 ==> no está
                ?.let { notifyItemChanged(it) }
        }
    }

    /* ------------------------------------------------------------
        Internals
    ------------------------------------------------------------ */
    private fun bindComment(comment: Comment, holder: CommentViewHolder) = with(holder) {
        bindOptionsClick(comment, holder)
        bindLikesIconClick(comment, holder)
        bindLikesTextClick(comment, holder)
        bindCommentsIconClick(comment, holder)
        bindCommentsTextClick(holder)
    }

    private fun CommentViewHolder.bindOptionsClick(
        comment: Comment,
        holder: CommentViewHolder,
    ) = if (comment.allowToDelete) {
        optionsIcon.visibility = View.VISIBLE
        optionsIcon.setOnClickListener { showOptionsMenu(holder) }
    } else {
        optionsIcon.visibility = View.GONE
    }

    private fun CommentViewHolder.bindLikesIconClick(
        comment: Comment,
        holder: CommentViewHolder,
    ) =
        likesNotIcon.setOnClickListener {
            // Only the listener call and the animation happen here. The visible icon state and the
            // counter are settled in CommentLikeAnimatorListener when the animation ends.
            listener.onLikeChanged(comment.idComment, true)
            likesNotIcon.visibility = View.GONE
            playLikeAnimation(holder, true)
        }

    private fun CommentViewHolder.bindLikesTextClick(
        comment: Comment,
        holder: CommentViewHolder,
    ) =
        likesIcon.setOnClickListener {
            // Tapping the liked icon reports an unlike (false) and runs the same animation path.
            listener.onLikeChanged(comment.idComment, false)
            likesIcon.visibility = View.GONE
            playLikeAnimation(holder, false)
        }

    private fun CommentViewHolder.bindCommentsIconClick(
        comment: Comment,
        holder: CommentViewHolder,
    ) =
        commentsIcon.setOnClickListener {
            // A null account or a null consent flag counts as not accepted and leads to the
            // consent screen.
            if (accountManager.newAccount.value?.hasAcceptedCommentConsent == true) {
                showAddCommentSheet(comment)
            } else {
                openAcceptComments(comment)
            }
        }

    private fun CommentViewHolder.bindCommentsTextClick(holder: CommentViewHolder) =
        commentsText.setOnClickListener { commentsIcon.performClick() }

    /* ------------------------------------------------------------
        Sub-actions & helpers
    ------------------------------------------------------------ */
    private fun playLikeAnimation(holder: CommentViewHolder, iLike: Boolean) {
        // A new listener is added on each play. It removes itself when the animation ends, so
        // listeners do not pile up.
        val animatorListener = CommentLikeAnimatorListener(holder, this, iLike)
        holder.likesAnimation.apply {
            visibility = View.VISIBLE
            playAnimation()
            addAnimatorListener(animatorListener)
        }
    }

    private fun showOptionsMenu(holder: CommentViewHolder) {
        PopupMenuWrapper(context, holder.optionsIcon).apply {
            menuInflater.inflate(R.menu.comment_menu, menu)
            setForceShowIcon(true)
            // Only the delete item is handled and consumed. Any other id returns false.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.comment_menu_delete -> {
                        deleteComment(holder)
                        true
                    }

                    else -> false
                }
            }
            show()
        }
    }

    fun updateLikeCounter(holder: CommentViewHolder, iLike: Boolean) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an item, so there is no count to
        // change.
        if (position == RecyclerView.NO_POSITION) return
        // For likeCounts[2] = 4, a like makes it 5 and an unlike makes it 3.
        likeCounts[position] = if (iLike) likeCounts[position] + 1 else likeCounts[position] - 1
        RichTextHelper.setCountText(
            holder.likesText,
            likeCounts[position]
        )
    }

    fun bindLikeState(iLike: Boolean, holder: CommentViewHolder) {
        // The animation is chosen again on each bind, so a change in the accessibility setting
        // takes effect on the next bind.
        val animResId = if (AccessibilityUtils.isEnabled(context))
            R.raw.like_anim_accessibility
        else
            R.raw.like_anim
        holder.likesAnimation.setAnimation(animResId)

        if (iLike) {
            holder.likesIcon.isVisible = true
            // isInvisible keeps the hidden icon's layout space, so the two icons swap in place
            // without shifting the row.
            holder.likesNotIcon.isInvisible = true
        } else {
            holder.likesIcon.isInvisible = true
            holder.likesNotIcon.isVisible = true
        }
    }

    private fun deleteComment(holder: CommentViewHolder) {
        val pos = holder.bindingAdapterPosition
        val comment = comments[pos]
        // Nothing is removed here. The listener receives the comment and its position, and
        // removeComment performs the removal.
        listener.deleteComment(comment, pos)
    }

    fun removeComment(pos: Int) {
        // pos must be a valid index into comments.
        comments.removeAt(pos)
        notifyItemRemoved(pos)
    }

    private fun openAcceptComments(comment: Comment) {
        val intent = Intent(context, CommunityAcceptCommentsActivity::class.java)
        // Only these three host types launch anything. Any other context makes the tap do nothing.
        // Each branch stores newId and the comment on the host before launching.
        when (context) {
            is MainActivity -> launchFromMain(intent, comment)
            is StoredNewsActivity -> launchFromStoredNews(intent, comment)
            is DetailedNewActivity -> launchFromDetailedNew(intent, comment)
        }
    }

    private fun showAddCommentSheet(comment: Comment) {
        // The hint reads as the community_comment_to string, a space, the alias and an ellipsis.
        val hint = StringUtils.concat(
            context.getString(R.string.community_comment_to),
            " ",
            comment.alias,
            "..."
        )
        val sheet = CommunityAddCommentBottomSheetFragment(newId, comment, hint, null)
        // Requires the context to be a BaseActivity, otherwise the cast throws ClassCastException.
        sheet.show(
            (context as BaseActivity).supportFragmentManager,
            "bottom_sheet_comment_adapter"
        )
    }

    /* ------------------------------------------------------------
        Helpers to build interior structures
    ------------------------------------------------------------ */
    private fun setDefaultAvatar(holder: CommentViewHolder) {
        // Every row gets the same drawable. No per-comment avatar is loaded.
        holder.avatar.setImageDrawable(context.getDrawable(R.drawable.azkarga_r_big_face_on))
    }

    private fun launchFromMain(intent: Intent, comment: Comment) {
        // Looks only at MainActivity's top-level fragments and takes the first CommunityFragment.
        // If there is none, or its resultLauncher is null, nothing launches.
        val fragment = (context as? MainActivity)
            ?.supportFragmentManager
            ?.fragments
            ?.firstOrNull { it is CommunityFragment } as? CommunityFragment
        fragment?.apply {
            pendingNewsId = newId
            pendingComment = comment
            resultLauncher?.launch(intent)
        }
    }

    private fun launchFromStoredNews(intent: Intent, comment: Comment) {
        (context as? StoredNewsActivity)?.apply {
            selectedNewsId = newId
            selectedComment = comment
            resultLauncher?.launch(intent)
        }
    }

    private fun launchFromDetailedNew(intent: Intent, comment: Comment) {
        (context as? DetailedNewActivity)?.apply {
            selectedNewId = newId
            this.comment = comment
            resultLauncher?.launch(intent)
        }
    }

    /* ================================================================= */
    /* =============================  VIEW HOLDER  ===================== */
    /* ================================================================= */
    inner class CommentViewHolder(val binding: CommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val avatar = binding.cardAvatar
        val optionsIcon = binding.cardOptionsIc
        val likesAnimation = binding.cardLikesLottie
        val likesIcon = binding.cardLikesIc
        val likesNotIcon = binding.cardLikesNotIc
        val commentsIcon = binding.cardCommentsIc
        val likesText = binding.cardLikesTextTv
        private val summaryText = binding.cardSummaryDescriptionTv
        val commentsText = binding.cardCommentsTextTv

        fun bind(comment: Comment) = with(binding) {
            cardAliasTv.text = comment.alias
            cardDateTv.text = RichTextHelper.formatRelativeTime(comment.createDate, context)

            // Shows the truncated short text when there is one, otherwise the long text.
            // Visibility is reset on each bind, so recycled rows start collapsed.
            summaryText.text = comment.descShort?.let { RichTextHelper.truncateWithMore(it, summaryText.context) }
                ?: comment.descLong
            summaryText.visibility = View.VISIBLE
            cardDescLongTv.visibility = View.GONE
            // Tapping the summary swaps it for the full long text. There is no path back to the
            // summary until the next bind.
            summaryText.setOnClickListener {
                summaryText.visibility = View.GONE
                cardDescLongTv.visibility = View.VISIBLE
            }
            binding.cardDescLongTv.text = comment.descLong
            RichTextHelper.setCountText(likesText, comment.likes)

            /* ---------- Answers block ---------- */
            if (comment.answersCount > 0) {
                // Created once per comment id from the server's answer count and then reused, so
                // later binds keep answers appended by addAnswers.
                val pending = answersByComment[comment.idComment]
                    ?: PendingData(
                        comment.idComment.toInt(),
                        comment.answersCount.toInt(),
                        null,
                        0
                    )
                    .also { answersByComment[comment.idComment] = it }

                bindAnswersCount(commentsSeeAnswersTv, pending.getTotalAnswers())
                commentsSeeAnswersTv.setOnClickListener {
                    listener.loadAnswers(comment.idComment, bindingAdapterPosition, null)
                }

                // A fresh nested adapter is built on each bind around the cached PendingData, so
                // its content comes from that cache.
                binding.cardAnswersRv.adapter = CommentsAdapter(
                    context,
                    newId,
                    accountManager,
                    listener,
                    pending
                )
                binding.cardAnswersRv.layoutManager =
                    LinearLayoutManager(context)
                commentsResponsesAdapter = (binding.cardAnswersRv.adapter as CommentsAdapter)
                commentsResponsesAdapter.reloadComments()
            } else {
                // Clearing the adapter keeps a recycled row from showing answers that belong to a
                // previous comment.
                binding.cardAnswersRv.adapter = null
                commentsSeeAnswersTv.visibility = View.GONE
            }
        }

        /**
         * Acts on commentsResponsesAdapter, not on an adapter looked up from this holder's own
         * RecyclerView.
         */
        fun refreshAnswers() {
            commentsResponsesAdapter.reloadComments()
            commentsResponsesAdapter.notifyDataSetChanged()
        }

        fun bindAnswersCount(textView: TextView, numAnswers: Int) {
            // Zero or negative counts hide the link. A positive count shows underlined text
            // formatted with community_answers.
            if (numAnswers > 0) {
                textView.visibility = View.VISIBLE
                textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                textView.text =
                    context.getString(R.string.community_answers, numAnswers)
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    companion object
}

/*
 * Shows a news item's comments, taken from a PendingData snapshot, in a RecyclerView. Each bind
 * fills the holder's text, date, bolded mentions and, on the last row only, an answers link; it
 * then sets the avatar, like icons and click handlers. A like or unlike tap tells the listener at
 * once and plays a Lottie animation. When the animation ends, a listener swaps the icon and
 * adjusts likeCounts, which is kept parallel to comments. A reply tap either opens the comment
 * bottom sheet or sends the user through the host's consent screen. Deletion is handed to the
 * listener, and removeComment and reloadComments change the list.
 */
package unnamed

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.dependencies.clases.BaseActivity
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity
import com.prinevio.azkarga.presentation.screen.community.CommunityAddCommentBottomSheetFragment
import com.prinevio.azkarga.presentation.screen.community.CommunityFragment
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity
import com.prinevio.azkarga.presentation.screen.community.StoredNewsActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity

class CommentsAdapter(
    private val context: Context,
    private val newId: Long,
    private val accountManager: AccountManager,
    private val listener: CommentActionListener,
    private val pendingData: PendingData
) : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    /**
     * Always a fresh list from toMutableList, so clearing it in reloadComments leaves
     * pendingData.comments intact for the refill.
     */
    var comments: MutableList<CommentResponse> = pendingData.comments.toMutableList()
        private set
    /**
     * Like totals by adapter position, read and changed by the animation listeners once an
     * animation ends.
     */
    var likeCounts: MutableList<Long> = mutableListOf()
        private set


    override fun getItemCount(): Int = comments.size

    inner class CommentViewHolder(val binding: CommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val avatar: ImageView = binding.cardAvatar
        val avatarResponseIcon: FrameLayout = binding.cardAvatarResponseIcon
        val optionsIcon: ImageView = binding.cardOptionsIc
        val likesLottie: LottieAnimationView = binding.cardLikesLottie
        val likesIcon: ImageView = binding.cardLikesIc
        val likesNotIcon: ImageView = binding.cardLikesNotIc
        val likesText: TextView = binding.cardLikesTextTv


        @SuppressLint("SetTextI18n")
        fun bind(commentResponse: CommentResponse) {
            // Header: Nick y fecha
            binding.cardAliasTv.text = commentResponse.alias
            binding.cardDateTv.text =
                RichTextHelper.formatRelativeTime(commentResponse.createDate, context)

            // Contenido del comentario
            binding.cardCommentTv.text = highlightMentions(commentResponse.descComment)


            RichTextHelper.setCountText(
                likesText,
                commentResponse.likes
            )

            // Ver respuestas visibles solo si es el último elemento
            val position = bindingAdapterPosition
            // Example: with 3 comments only position 2 qualifies, so the answers link appears at
            // most once, under the last comment.
            val isLastItem = position == comments.size - 1
            val total = pendingData.answersCount


            binding.commentsSeeAnswersTv.visibility =
                if (total > 0 && isLastItem) View.VISIBLE else View.GONE

            if (binding.commentsSeeAnswersTv.visibility == View.VISIBLE) {
                binding.commentsSeeAnswersTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Texto del botón distinto según si hay más respuestas
                val stringRes = if (pendingData.moreCount > 0)
                    R.string.see_more_answers
                else
                    R.string.see_answers
                binding.commentsSeeAnswersTv.text = context.getString(stringRes, total)

                // Click handler
                binding.commentsSeeAnswersTv.setOnClickListener { onSeeAnswersClicked(position, it) }

            }

            // Añadir respuesta
            binding.cardReplyButton.setOnClickListener { onAddCommentClicked(commentResponse, it) }

            // Reenviar el click al botón de responder
            binding.cardReplyLabel.setOnClickListener { onOptionsClicked(this, it) }
        }

        fun highlightMentions(comment: String): SpannableString {
            val spannable = SpannableString(comment)
            val regex = "@\\w+".toRegex()

            regex.findAll(comment).forEach { match ->
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }
    }
    /**
     * Runs once a like animation finishes. It hides the Lottie view, shows the liked icon and
     * raises that row's count if the holder is still bound. It then detaches itself so later
     * animations on a recycled holder don't trigger it again.
     */
    private class LikeAnimationListener(
        private val view: LottieAnimationView,
        private val adapter: CommentsAdapter,
        private val holder: CommentViewHolder
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            adapter.bindLikeState(true, holder)

            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an item, so there is no likeCounts
            // slot to update.
            if (position != RecyclerView.NO_POSITION) {
                adapter.likeCounts[position]++

                RichTextHelper.setCountText(holder.likesText, adapter.likeCounts[position])
            }

            animation.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Mirror of the like listener: it shows the not-liked icon and lowers the row's count.
     */
    private class UnlikeAnimationListener(
        private val view: LottieAnimationView,
        private val adapter: CommentsAdapter,
        private val holder: CommentViewHolder
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            adapter.bindLikeState(false, holder)

            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.likeCounts[position]--

                RichTextHelper.setCountText(holder.likesText, adapter.likeCounts[position])
            }

            animation.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * Click listeners are reattached on every bind because holders are recycled and each closure
     * must capture the current comment.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.bind(comment)
        bindAvatar(holder)
        bindLikeState(comment.iLike, holder)
        // Rebuilt from every comment's likes on each bind, so after any row binds there is one
        // entry per comment.
        likeCounts = comments.map { it.likes }.toMutableList()
        bindActions(comment, holder)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeComment(position: Int) {

        // A copy is edited and swapped in. The removed row is announced to the RecyclerView, and
        // the row now last is bound again, as it holds the answers link and its position.
        val newList = comments.toMutableList()
        newList.removeAt(position)
        comments = newList
        notifyItemRemoved(position)
        // If the list is now empty, size - 1 would be -1, so no row is refreshed.
        if (comments.isNotEmpty()) notifyItemChanged(comments.size - 1)

    }

    /**
     * Refills in place from pendingData and rebinds every row, which also rebuilds likeCounts.
     */
    fun reloadComments() {
        comments.clear()
        comments.addAll(pendingData.comments)
        notifyDataSetChanged()
    }

    /**
     * Every row gets the same anonymous avatar and a visible response badge, whatever the comment.
     */
    private fun bindAvatar(holder: CommentsAdapter.CommentViewHolder) {
        holder.avatar.setImageDrawable(context.getDrawable(R.drawable.anon_face_user_avatar))
        holder.avatarResponseIcon.visibility = View.VISIBLE
    }


    /**
     * The animation listeners also call this when an animation ends. It reloads the static Lottie
     * asset chosen by accessibility state, then shows exactly one of the liked and not-liked
     * icons. INVISIBLE keeps the hidden icon's space in the layout.
     */
    private fun bindLikeState(isLiked: Boolean, holder: CommentViewHolder) {
        // Elegir animación según accesibilidad
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            holder.likesLottie.setAnimation(R.raw.mic_static)
        } else {
            holder.likesLottie.setAnimation(R.raw.hand_static)
        }

        // Mostrar icono según estado
        if (isLiked) {
            holder.likesIcon.visibility = View.VISIBLE
            holder.likesNotIcon.visibility = View.INVISIBLE
        } else {
            holder.likesIcon.visibility = View.INVISIBLE
            holder.likesNotIcon.visibility = View.VISIBLE
        }
    }


    private fun bindActions(
        commentResponse: CommentResponse,
        holder: CommentsAdapter.CommentViewHolder
    ) {
        // Ocultar opciones si no se permite borrar
        if (!commentResponse.allowToDelete) {
            holder.optionsIcon.visibility = View.GONE
        } else {
            holder.optionsIcon.visibility = View.VISIBLE
            // The menu listener is only attached when the comment allows deletion.
            holder.optionsIcon.setOnClickListener {
                showOptionsMenu(holder, it)
            }
        }

        // Listeners like/dislike
        holder.likesNotIcon.setOnClickListener { view ->
            onLikeClicked(commentResponse, holder, view)
        }
        // Each icon only shows in the opposite state, so a tap always toggles: the not-liked icon
        // likes, the liked icon unlikes.
        holder.likesIcon.setOnClickListener { view ->
            onDislikeClicked(commentResponse, holder, view)
        }
    }

    // ------------------------
    // MENÚ OPCIONES
    // ------------------------
    private fun showOptionsMenu(holder: CommentsAdapter.CommentViewHolder, view: View) {

        // Anchored to the options icon; setForceShowIcon makes the menu items' icons appear.
        val popup = PopupMenu(context, holder.optionsIcon)
        popup.menuInflater.inflate(R.menu.menu_community_comment_options, popup.menu)
        popup.setForceShowIcon(true)
        popup.setOnMenuItemClickListener { item -> onOptionsItemClicked(holder, item) }
        popup.show()
    }

    private fun onOptionsItemClicked(
        holder: CommentsAdapter.CommentViewHolder,
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            R.id.option_delete_comment -> {
                // Position is read at click time, not bind time, so it matches the row's current
                // place after earlier removals; the deletion itself is left to the listener.
                val pos = holder.bindingAdapterPosition
                val commentResponse = comments[pos]
                listener.deleteCommentResponse(commentResponse, pos)
                true
            }
            else -> {
                // Returning false leaves any other item unhandled.
                false
            }
        }
    }

    // ------------------------
    // LIKE / DISLIKE
    // ------------------------
        private fun onLikeClicked(
        commentResponse: CommentResponse,
        holder: CommentsAdapter.CommentViewHolder,
        view: View
    ) {
        // The listener learns of the change before the animation plays; the icon swap and count
        // change wait for the animation's end listener.
        listener.onLikeChanged(commentResponse.idComment, true)

        holder.likesNotIcon.visibility = View.GONE

        val lottie = holder.likesLottie
        lottie.visibility = View.VISIBLE
        lottie.playAnimation()

        // Añadir listener; se elimina a sí mismo al terminar la animación
        lottie.addAnimatorListener(LikeAnimationListener(lottie, this, holder))
    }

    private fun onDislikeClicked(
        commentResponse: CommentResponse,
        holder: CommentsAdapter.CommentViewHolder,
        view: View
    ) {
        listener.onLikeChanged(commentResponse.idComment, false)

        holder.likesIcon.visibility = View.GONE

        val lottie = holder.likesLottie
        lottie.visibility = View.VISIBLE
        lottie.playAnimation()

        // Añadir listener; se elimina a sí mismo al terminar la animación
        lottie.addAnimatorListener(UnlikeAnimationListener(lottie, this, holder))
    }

    private fun onSeeAnswersClicked(adapterPosition: Int, view: View) {

        // Uses the news id from pendingData, the bound position and the id of the first comment in
        // the list, not of the clicked row, narrowed to Int.
        listener.loadAnswers(pendingData.newsId.toLong(),adapterPosition,comments.first().idComment.toInt())
    }

    private fun onAddCommentClicked(commentResponse: CommentResponse, view: View) {

        val newAccount = accountManager.newAccount.value
        // A missing account, or consent that is not true, routes to the consent screen instead of
        // the composer.
        if (newAccount != null && newAccount.hasAcceptedCommentConsent == true) {
            val bottomSheet = CommunityAddCommentBottomSheetFragment(
                newId,
                null,
                context.getString(R.string.to) + " " + commentResponse.alias + "...",
                commentResponse,
                commentResponse.alias,
            )
            // Requires the context to be a BaseActivity. The sheet gets newId, the comment being
            // answered, and a hint made of the "to" text, the alias and an ellipsis.
            bottomSheet.show(
                (context as BaseActivity).supportFragmentManager,
                "bottom_sheet_comment_adapter"
            )

        } else {

            val intent = Intent(context, CommunityAcceptCommentsActivity::class.java)

            // Each supported host stores newId and the comment, then launches the consent screen
            // through its own result launcher; any other context type does nothing.
            when (val ctx = context) {
                is MainActivity -> {
                    // Pasamos el newId y la respuesta al Fragment actual
                    val currentFragment = ctx.supportFragmentManager.fragments
                        .firstOrNull { it is CommunityFragment } as? CommunityFragment
                    // If no CommunityFragment is attached, the tap has no effect.
                    currentFragment?.let {
                        it.pendingNewsId = newId
                        it.pendingCommentResponse = commentResponse
                        it.resultLauncher.launch(intent)
                    }
                }

                is StoredNewsActivity -> {
                    // Indicamos al Activity que se acepta la respuesta siguiendo el flujo de consentimiento
                    ctx.apply {
                        selectedNewsId = newId
                        selectedCommentResponse = commentResponse
                        ctx.resultLauncher.launch(intent)
                    }
                }

                is DetailedNewActivity -> {
                    // Indicamos al Activity que se acepta la respuesta siguiendo el flujo de consentimiento
                    ctx.apply {
                        selectedNewId = newId
                        this.commentResponse = commentResponse
                        ctx.resultLauncher.launch(intent)
                    }
                }

                else -> {

                }
            }
        }

    }

    private fun onOptionsClicked(holder: CommentViewHolder, it: View) {

        // Replays the reply button's click, so the label and the button both go through
        // onAddCommentClicked.
        holder.binding.cardReplyButton.performClick()
    }
}

/*
 * Finishes a like toggle when the animation ends: it hides the animation, sets the icon state,
 * adjusts the row's counter and then detaches itself.
 */
package unnamed

import android.animation.Animator
import android.view.View

class CommentLikeAnimatorListener(
    private val viewHolder: CommentAdapter.CommentViewHolder,
    private val adapter: CommentAdapter,
    private val iLike: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        viewHolder.likesAnimation.visibility = View.GONE
        adapter.bindLikeState(iLike, viewHolder)
        adapter.updateLikeCounter(viewHolder, iLike)
        // This matters because playLikeAnimation adds a new listener on each tap.
        animation.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

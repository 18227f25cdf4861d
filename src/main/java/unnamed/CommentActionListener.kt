package unnamed

import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse

/**
 * What the comment lists of a news item hand to their screen: a like changed, a comment or an
 * answer to delete, and the answers of a comment to load (after lastIdResponse, when given).
 */
interface CommentActionListener {
    fun onLikeChanged(idInteraction: Long, like: Boolean?)

    fun deleteComment(comment: Comment, position: Int)

    fun deleteCommentResponse(comment: CommentResponse, position: Int)

    fun loadAnswers(idComment: Long, position: Int, lastIdResponse: Int?)
}

package com.prinevio.azkarga.presentation.screen.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.CommunityNewsViewModel

/**
 * The sheet to write a comment on a news item, or an answer to a comment (commentVotable) or to
 * an answer (rootCommentResponse, whose author is commentAlias). rootCommentAlias is the field's
 * hint. The comment goes through the host screen's CommunityNewsViewModel, whose observers react
 * to the result.
 */
class CommunityAddCommentBottomSheetFragment(
    private val newsId: Long,
    private val commentVotable: Comment? = null,
    private val rootCommentAlias: String? = null,
    private val rootCommentResponse: CommentResponse? = null,
    private val commentAlias: String? = null
) : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_community_add_comment, container, false)
        val commentInput = view.findViewById<EditText>(R.id.addCommentInput)
        commentInput.hint = rootCommentAlias
        view.findViewById<Button>(R.id.addCommentSend).setOnClickListener {
            val text = commentInput.text.toString().trim()
            // An empty comment is not sent; the sheet stays open.
            if (text.isNotEmpty()) {
                sendComment(text)
                dismiss()
            }
        }
        return view
    }

    private fun sendComment(text: String) {
        val viewModel = ViewModelProvider(
            requireActivity(),
            AzkargaApplication.getInstance().getAppComponent().viewModelFactory()
        )[CommunityNewsViewModel::class.java]
        // An answer hangs from the comment it answers, or from the root of the answer it answers.
        val parentId = commentVotable?.idComment ?: rootCommentResponse?.idParent
        viewModel.addNewComment(newsId, commentAlias.orEmpty(), text, parentId)
    }
}

/*
 * Shows a consent-style screen with a title, a subtitle and three titled points, then ends with a
 * result for whoever launched it. onCreate inflates the view binding first, then sets the toolbar,
 * then fills the texts and hooks up the buttons. Accept finishes with RESULT_OK and cancel
 * finishes with a separate custom code, so the caller can tell the two apart.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.os.Bundle
import android.view.View

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R

import unnamed.ContextResources
import unnamed.CommunityAcceptCommentsBinding
import unnamed.AppBaseActivity

class CommunityAcceptCommentsActivity : AppBaseActivity() {
    lateinit var binding: CommunityAcceptCommentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before setupToolbar and bindUi read it,
        // or they would throw UninitializedPropertyAccessException.
        binding = CommunityAcceptCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        setupToolbar()
        bindUi()
    }

    private fun setupToolbar() {
        configureToolbar(R.color.status_bar_default, binding.getRoot(), binding.toolbar)
    }

    private fun bindUi() {
        bindTexts()
        bindCancelButton()
    }

    fun bindTexts() {
        binding.titleText.text = ContextResources.getString(this, R.string.community_comment_accept_title)
        binding.subtitleText.text = ContextResources.getString(this, R.string.community_comment_accept_subtitle)

        binding.firstPoint.title.text = ContextResources.getString(this, R.string.community_comment_accept_point_1_title)
        binding.firstPoint.subtitle.text = ContextResources.getString(this, R.string.community_comment_accept_point_1_subtitle)

        binding.secondPoint.title.text = ContextResources.getString(this, R.string.community_comment_accept_point_2_title)
        binding.secondPoint.subtitle.text = ContextResources.getString(this, R.string.community_comment_accept_point_2_subtitle)

        binding.thirdPoint.title.text = ContextResources.getString(this, R.string.community_comment_accept_point_3_title)
        binding.thirdPoint.subtitle.text = ContextResources.getString(this, R.string.community_comment_accept_point_3_subtitle)

        // The accept listener is attached here alongside the texts, while the cancel listener is
        // set up separately in bindCancelButton.
        binding.acceptButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(it: View) {
        // Leaving with the back key sets no result, so the caller gets RESULT_CANCELED, which
        // differs from both button codes.
        setResult(RESULT_OK)
        finish()
    }

    fun bindCancelButton() {
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(it: View) {
        // Custom result code reported back to the caller for this button
        setResult(4000)
        finish()
    }
}

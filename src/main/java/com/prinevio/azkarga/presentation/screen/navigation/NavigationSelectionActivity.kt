/*
 * Offers a choice between navigating and skipping, and reports the choice to the calling activity
 * as a result code before finishing. The binding is inflated in onCreate, while onResume sets the
 * status bar and wires the three click listeners each time the screen returns to the foreground.
 * Each listener delegates to a companion function that receives the activity. Back finishes with
 * no result set, skip returns 10001, and navigate opens a one-button modal whose confirm returns
 * 10000, while dismissing it leaves the screen open.
 */
package com.prinevio.azkarga.presentation.screen.navigation

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.prinevio.azkarga.R
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import unnamed.AppBaseActivity
import unnamed.SocketSelectionItemBinding
import unnamed.StatusBarHelper

class NavigationSelectionActivity : AppBaseActivity() {

    private lateinit var binding: SocketSelectionItemBinding


    private fun updateStatusBarAppearance(backgroundColor: Int) {
        setStatusBarColor(backgroundColor, backgroundColor, binding.root, binding.root)
        // Whether the status bar content is light or dark follows the root background when that
        // background is a plain ColorDrawable. With any other background, or none, it falls back
        // to the negation of StatusBarHelper.isLightMode().
        val rootBackground = binding.root.background as? ColorDrawable
        val isLightBackground = rootBackground?.color?.let { StatusBarHelper.isColorLight(it) }
            ?: !StatusBarHelper.isLightMode()
        StatusBarHelper.applyStatusBarAppearance(this, isLightBackground)
    }

    private fun setupViews() {
        setupBackButton()
        setupNavigateButton()
        setupSecondaryAction()
    }


    fun setupBackButton() {

        binding.logo.setOnClickListener { onBackClick(this, it) }
    }

    fun setupSecondaryAction() {
        // OR-ing in the underline flag keeps the paint flags already set on the text view.
        binding.titleText.paintFlags =
            binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.titleText.setOnClickListener { onSkipClick(this, it) }
    }

    fun setupNavigateButton() {
        binding.actionButton.setOnClickListener { onNavigateClick(this, it) }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocketSelectionItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        updateStatusBarAppearance(R.color.bgColorPrimary)
        // Running on every resume sets the same listeners again, and setOnClickListener replaces
        // the earlier ones rather than adding to them.
        setupViews()
    }

    fun showNavigationDialog(title: String, description: String, button1Text: String) {
        // Only the first button gets a label and a callback, the nulls leave the other slots
        // empty, and the dismiss callback does nothing.
        val dialogModel = ModalDialogModel(
            title,
            description,
            button1Text,
            null,
            { onDialogConfirm(this) },
            null,
            { onDialogDismiss() },
            null,
            ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        )
        ModalDialogFragment(dialogModel)
            .show(supportFragmentManager, "modalDialogNavigateAndroidAuto")
    }

    companion object {
        fun onBackClick(activity: NavigationSelectionActivity, view: View) {
            // With no setResult call, the caller receives RESULT_CANCELED.
            activity.finish()
        }

        fun onSkipClick(activity: NavigationSelectionActivity, view: View) {
            activity.setResult(10001)
            activity.finish()
        }

        fun onNavigateClick(activity: NavigationSelectionActivity, view: View) {
            val title = activity.getString(R.string.navigationSelection_dialog_title)
            val description = activity.getString(R.string.navigationSelection_dialog_description)
            val button1Text = activity.getString(R.string.navigationSelection_dialog_justOne)

            activity.showNavigationDialog(title, description, button1Text)
        }

        fun onDialogConfirm(activity: NavigationSelectionActivity) {
            activity.setResult(10000)
            activity.finish()
        }

        fun onDialogDismiss() {
            // No action needed
        }
    }


}

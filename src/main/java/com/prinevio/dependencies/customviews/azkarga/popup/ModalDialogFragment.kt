/*
 * Shows a modal dialog built entirely from a ModalDialogModel: title, description, image, an
 * optional custom view, one of four button groups and a close button. onCreateView inflates the
 * binding and then calls bindDialogContent. That method fills each section and hides any section
 * whose value is null or empty. It then hands off to one show method picked by buttonLayoutType,
 * which reveals its own group and hides the other three. Every button click runs the model's
 * callback, if there is one, and then dismisses. setButtonsEnabled lets a caller toggle the
 * primary buttons later, but only once the view exists.
 */
package com.prinevio.dependencies.customviews.azkarga.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import unnamed.ModalDialogBinding

/**
 * Content comes only from dialogModel, and every view creation rebuilds the UI from it. A dialog
 * the system recreates gets an empty model, as the callbacks and custom view of the one it was
 * shown with cannot be kept, so it closes.
 */
class ModalDialogFragment(val dialogModel: ModalDialogModel = ModalDialogModel()) :
        DialogFragment() {
    /**
     * Assigned only in onCreateView, so setButtonsEnabled checks isInitialized before touching it.
     */
    private lateinit var binding: ModalDialogBinding

    //UI Initializers
    private fun bindDialogContent() {
        // For a null title the text is set to "" and the view is GONE, so it takes no space; an
        // empty string is hidden the same way.
        binding.titleText.text = dialogModel.title ?: ""
        binding.titleText.visibility = if (dialogModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.descriptionText.text = dialogModel.description ?: ""
        binding.descriptionText.visibility = if (dialogModel.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Without an image resource the ImageView is GONE rather than left showing an earlier
        // drawable.
        if (dialogModel.imageResId != null) {
            binding.image.setImageResource(dialogModel.imageResId)
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }

        // Configura la vista personalizada si está presente
        binding.customViewContainer.removeAllViews()
        // A View can have only one parent, and addView throws if it already has one, so the custom
        // view is first detached from wherever it was. Clearing the container first keeps a
        // rebuilt view from stacking a second copy.
        dialogModel.customView?.let { customView ->
            (customView.parent as? ViewGroup)?.removeView(customView)
            binding.customViewContainer.addView(customView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.customViewContainer.visibility = View.VISIBLE
        } ?: run {
            binding.customViewContainer.visibility = View.GONE
        }

        // Configura el comportamiento de los botones de acción
        when (dialogModel.buttonLayoutType) {
            // The when covers every enum value, so exactly one button group ends up visible on
            // each bind.
            ButtonLayoutType.VERTICAL -> showVerticalLayout()
            ButtonLayoutType.LINK -> showLinkLayout()
            ButtonLayoutType.HORIZONTAL -> showHorizontalLayout()
            ButtonLayoutType.HORIZONTAL_SMALL -> showHorizontalSmallLayout()
        }

        // Configura el botón de cierre y su listener (visible si se proporciona un callback)
        if (dialogModel.onCloseClick == null) {
            // INVISIBLE, unlike the GONE used for other views here, keeps the button's space in
            // the layout.
            binding.closeButton.visibility = View.INVISIBLE
        } else {
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener {
                // The callback runs before dismiss, so it still sees the dialog attached.
                dialogModel.onCloseClick.invoke()
                dismiss()
            }
        }
    }

    /**
     * Selects which of the four button containers in the layout bindDialogContent shows.
     */
    enum class ButtonLayoutType {
        VERTICAL,
        HORIZONTAL,
        HORIZONTAL_SMALL,
        LINK
    }

    /**
     * Each button is hidden when its text is null or empty. A click still dismisses when the
     * matching callback is null.
     */
    private fun showVerticalLayout() {
        binding.verticalButtonsLayout.visibility = View.VISIBLE
        binding.linkButtonsLayout.visibility = View.GONE
        binding.horizontalButtonsLayout.visibility = View.GONE
        binding.horizontalSmallButtonsLayout.visibility = View.GONE

        binding.verticalButton1.text = dialogModel.button1Text ?: ""
        binding.verticalButton1.visibility = if (dialogModel.button1Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.verticalButton1.setOnClickListener {
            dialogModel.onButton1Click?.invoke()
            dismiss()
        }

        binding.verticalButton2.text = dialogModel.button2Text ?: ""
        binding.verticalButton2.visibility = if (dialogModel.button2Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.verticalButton2.setOnClickListener {
            dialogModel.onButton2Click?.invoke()
            dismiss()
        }
    }

    /**
     * Only the horizontal groups apply isPrimaryButtonEnabled when binding. Vertical and link
     * buttons start with whatever enabled state the inflated layout gives them.
     */
    private fun showHorizontalLayout() {
        binding.verticalButtonsLayout.visibility = View.GONE
        binding.linkButtonsLayout.visibility = View.GONE
        binding.horizontalButtonsLayout.visibility = View.VISIBLE
        binding.horizontalSmallButtonsLayout.visibility = View.GONE

        binding.horizontalButton2.text = dialogModel.button2Text ?: ""
        binding.horizontalButton2.visibility = if (dialogModel.button2Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.horizontalButton2.setOnClickListener {
            dialogModel.onButton2Click?.invoke()
            dismiss()
        }

        // This is set from the model on every bind, so a value set earlier through
        // setButtonsEnabled is replaced when the view is rebuilt.
        binding.horizontalButton1.isEnabled = dialogModel.isPrimaryButtonEnabled
        binding.horizontalButton1.text = dialogModel.button1Text ?: ""
        binding.horizontalButton1.visibility = if (dialogModel.button1Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.horizontalButton1.setOnClickListener {
            dialogModel.onButton1Click?.invoke()
            dismiss()
        }
    }

    /**
     * Same wiring as showHorizontalLayout, applied to the small horizontal group.
     */
    private fun showHorizontalSmallLayout() {
        binding.verticalButtonsLayout.visibility = View.GONE
        binding.linkButtonsLayout.visibility = View.GONE
        binding.horizontalButtonsLayout.visibility = View.GONE
        binding.horizontalSmallButtonsLayout.visibility = View.VISIBLE
        binding.horizontalSmallButton2.text = dialogModel.button2Text ?: ""
        binding.horizontalSmallButton2.visibility = if (dialogModel.button2Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.horizontalSmallButton2.setOnClickListener {
            dialogModel.onButton2Click?.invoke()
            dismiss()
        }

        binding.horizontalSmallButton1.isEnabled = dialogModel.isPrimaryButtonEnabled
        binding.horizontalSmallButton1.text = dialogModel.button1Text ?: ""
        binding.horizontalSmallButton1.visibility = if (dialogModel.button1Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.horizontalSmallButton1.setOnClickListener {
            dialogModel.onButton1Click?.invoke()
            dismiss()
        }
    }

    private fun showLinkLayout() {
        binding.verticalButtonsLayout.visibility = View.GONE
        binding.linkButtonsLayout.visibility = View.VISIBLE
        binding.horizontalButtonsLayout.visibility = View.GONE
        binding.horizontalSmallButtonsLayout.visibility = View.GONE

        binding.linkButton1.text = dialogModel.button1Text ?: ""
        binding.linkButton1.visibility = if (dialogModel.button1Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.linkButton1.setOnClickListener {
            dialogModel.onButton1Click?.invoke()
            dismiss()
        }

        binding.linkButton2.text = dialogModel.button2Text ?: ""
        binding.linkButton2.visibility = if (dialogModel.button2Text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // OR-ing the flag keeps the paint flags already set and adds underlining to the second
        // link button only.
        binding.linkButton2.paintFlags = binding.linkButton2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.linkButton2.setOnClickListener {
            dialogModel.onButton2Click?.invoke()
            dismiss()
        }
    }

    /**
     * Sets the primary button in all four groups, hidden ones included, so the result does not
     * depend on buttonLayoutType. Before onCreateView it does nothing, and the model is not
     * changed.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (::binding.isInitialized) {
            binding.verticalButton1.isEnabled = enabled
            binding.linkButton1.isEnabled = enabled
            binding.horizontalButton1.isEnabled = enabled
            binding.horizontalSmallButton1.isEnabled = enabled
        }
    }


    //Fragment lifecyle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested here because a window feature must be set before content is added, and
        // DialogFragment adds the content after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window background, only what the inflated layout draws is visible
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because DialogFragment places the returned root into the dialog
        // itself.
        binding = ModalDialogBinding.inflate(inflater, container, false)
        bindDialogContent()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

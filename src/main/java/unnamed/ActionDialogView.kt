/*
 * A FrameLayout that inflates a dialog layout, fills it from a DialogData model and can wrap
 * itself in an Android Dialog. Callers first use bind, setContent or bindWithActions to set the
 * icon, texts and click callbacks, then call showIn to put the view inside a Dialog and show it.
 * Each of the three button listeners runs its optional callback and then calls dismissDialog. The
 * dialog field is the only state shared between these calls; dismissDialog clears it, so the next
 * showIn builds a new Dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlin.Unit

/**
 * ViewBinding dialog implementation
 *
 * The bind function allows showing HTML in body text
 */
class ActionDialogView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var dialog: Dialog? = null
    // Inflating with attachToParent set to true makes the inflated layout a child of this
    // FrameLayout.
    private val binding = ActionDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // SRC_IN paints R.color.orange only where the button's drawable is opaque, so the
        // drawable's shape is kept.
        binding.primaryButton.setColorFilter(
            ContextCompat.getColor(context, R.color.orange),
            PorterDuff.Mode.SRC_IN
        )
        // The bitwise or adds underlining without dropping any paint flags that are already set.
        binding.secondaryButton.paintFlags =
            binding.secondaryButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // by default it is gone
        binding.secondaryButton.visibility = View.GONE
    }

    // No callbacks are passed, so each button only dismisses the dialog.
    fun setContent(model: DialogData) {
        bind(model)
    }

    fun bind(
        model: DialogData,
        tertiaryAction: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null,
        primaryAction: (() -> Unit)? = null,
    ) {
        val binding = binding

        model.icon?.let {
            binding.iconView.setImageResource(it)
            binding.iconView.visibility = View.VISIBLE
        }
            ?: run { binding.iconView.visibility = View.GONE }

        binding.titleView.text = model.title
        // A null or blank description hides the description view and pins the tertiary button's
        // top to the bottom of the title.
        model.description?.takeIf { it.isNotBlank() }?.also { desc ->
            binding.descriptionView.text =
                Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
            binding.descriptionView.visibility = View.VISIBLE
        }
            ?: run {
                binding.descriptionView.visibility = View.GONE
                val params = binding.tertiaryButton.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = binding.titleView.id
                binding.tertiaryButton.layoutParams = params
            }

        with(binding.tertiaryButton) { text = model.tertiaryText }

        // The listener is replaced on every bind; with a null primaryAction a click only
        // dismisses.
        binding.primaryButton.setOnClickListener {
            primaryAction?.invoke()
            dismissDialog()
        }

        // The secondary button is shown and wired only when secondaryText is non-null; otherwise
        // it is hidden.
        model.secondaryText?.also {
            binding.secondaryButton.text = it
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setOnClickListener {
                secondaryAction?.invoke()
                dismissDialog()
            }
        }
            ?: run { binding.secondaryButton.visibility = View.GONE }

        binding.tertiaryButton.setOnClickListener {
            tertiaryAction?.invoke()
            dismissDialog()
        }
    }

    // No primary action is passed, so the primary button only dismisses.
    fun bindWithActions(
        model: DialogData,
        tertiaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
    ) {
        bind(model, tertiaryAction, secondaryAction)
    }

    fun showIn(context: Context, cancelable: Boolean) {
        // An existing Dialog is reused as it is, so cancelable applies only when a new Dialog is
        // built. Cancelling with back or an outside touch does not clear the field, so the next
        // call shows that same Dialog again.
        if (dialog == null) {
            dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                (this@ActionDialogView.parent as? ViewGroup)?.removeView(this@ActionDialogView)
                setContentView(this@ActionDialogView)
                setCancelable(cancelable)
                window?.apply {
                    // A transparent window background leaves only the layout's own background
                    // visible; MATCH_PARENT makes the window span the full width.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            }
        }
        dialog?.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ActionDialogView {
            return ActionDialogView(context)
        }
    }
}

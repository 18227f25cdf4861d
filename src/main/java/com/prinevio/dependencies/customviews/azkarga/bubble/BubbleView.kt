/*
 * Inflates a banner layout into itself and keeps references to its icon, title, message, action
 * and close views. Each bind call sets every one of them again: text, visibility, the icon and
 * background color chosen by the variant, and the click handlers. A later bind therefore fully
 * replaces an earlier one, apart from the underline on the action text, which stays on.
 */
package com.prinevio.dependencies.customviews.azkarga.bubble

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import es.prinevio.recargaverde.R

/**
 * BubbleView — banner con icono, título, mensaje, acción opcional y botón de cierre.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * NEUTRAL reuses the INFO icon and differs from it only in background color.
     */
    enum class Variant { INFO, POSITIVE, ALERT, NEGATIVE, NEUTRAL }

    private val iconView: ImageView
    private val titleView: TextView
    private val messageView: TextView
    private val actionView: TextView
    private val closeView: ImageView
    private val container: ConstraintLayout

    /**
     * The layout is attached to this view, so the findViewById calls below find its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.bubble_layout, this, true)

        iconView = findViewById(R.id.bubbleIcon)
        titleView = findViewById(R.id.bubbleTitle)
        messageView = findViewById(R.id.bubbleMessage)
        actionView = findViewById(R.id.bubbleAction)
        closeView = findViewById(R.id.bubbleClose)
        container = findViewById(R.id.bubbleContainer)
    }

    /**
     * Some visibilities are set twice, and the later setting wins. The title is shown only for
     * non-empty text. The message is shown if either the plain or the spannable text is non-empty.
     * The action needs both actionText and onClick: with actionText "Ver" and onClick null, the
     * action is shown first and then hidden further down. The close button depends only on
     * onCloseClick.
     */
    fun bind(
        variant: Variant,
        title: String? = null,
        message: String?,
        spannableMessage: SpannableString? = null,
        actionText: String? = null,
        onClick: (() -> Unit)? = null,
        onCloseClick: (() -> Unit)? = null
    ) {

        if (title == null) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
        }
        messageView.text = message

        titleView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
        messageView.visibility = if (message.isNullOrEmpty() && spannableMessage.isNullOrEmpty()) GONE else VISIBLE
        actionView.visibility = if (actionText.isNullOrEmpty()) GONE else VISIBLE
        closeView.visibility = if (onCloseClick == null) GONE else VISIBLE

        titleView.text = title
        // A spannable message takes precedence over the plain one. LinkMovementMethod is needed so
        // that link spans inside it respond to taps.
        if (spannableMessage != null) {
            messageView.setText(spannableMessage, TextView.BufferType.SPANNABLE)
            messageView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            messageView.text = message
        }

        when (variant) {
            Variant.INFO -> {
                iconView.setImageResource(R.drawable.icon_info)
                tintBackground(container, R.color.colorInfo)
            }

            Variant.POSITIVE -> {
                iconView.setImageResource(R.drawable.icon_positive)
                tintBackground(container, R.color.colorPositive)
            }

            Variant.ALERT -> {
                iconView.setImageResource(R.drawable.icon_alert)
                tintBackground(container, R.color.colorAlert)
            }

            Variant.NEGATIVE -> {
                iconView.setImageResource(R.drawable.icon_negative)
                tintBackground(container, R.color.colorNegative)
            }

            Variant.NEUTRAL -> {
                iconView.setImageResource(R.drawable.icon_info)
                tintBackground(container, R.color.colorNeutral)
            }
        }

        if (actionText != null && onClick != null) {
            actionView.text = actionText
            actionView.visibility = VISIBLE
            setUnderline(actionView)
            actionView.setOnClickListener { onClick() }
        } else {
            actionView.visibility = GONE
        }

        if (onCloseClick != null) {
            closeView.visibility = VISIBLE
            closeView.setOnClickListener { onCloseClick() }
        } else {
            closeView.visibility = GONE
        }
    }

    /**
     * Only a GradientDrawable background is recolored; any other background is left as it is.
     * Calling mutate first keeps the color change from reaching other views that share the same
     * drawable state.
     */
    fun tintBackground(view: ConstraintLayout, @ColorRes color: Int) {
        val bg = view.background
        if (bg is GradientDrawable) {
            (bg.mutate() as GradientDrawable).setColor(context.getColor(color))
        }
    }

    /**
     * This sets a flag on the view's paint, so the whole text is underlined. Nothing in this class
     * turns it off again.
     */
    private fun setUnderline(tv: TextView) {
        tv.paint.isUnderlineText = true
    }

}

/*
 * Shows an information card: an icon, several text lines, a list of price rows and an optional
 * extra child view, all filled from one InfoCardData through setData. Kotlin runs init blocks and
 * property initializers in the order they are written. That order makes the layout exist before
 * the view lookups, and the list views exist before the adapter is attached. The individual
 * setters can also be called on their own to change one part of the card.
 */
package com.prinevio.dependencies.customviews.azkarga.cardnumbers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.InfoCardData
import es.prinevio.recargaverde.R
import unnamed.PriceRow
import unnamed.PriceRowAdapter

class CardNumbersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.card_numbers_layout, this, true)
    }

    private val iconView: ImageView = findViewById(R.id.cardNumbersIcon)
    private val titleView: TextView = findViewById(R.id.cardNumbersTitle)
    private val subtitleView: TextView = findViewById(R.id.cardNumbersSubtitle)
    private val contentView: TextView = findViewById(R.id.cardNumbersContent)
    private val detailTypeView: TextView = findViewById(R.id.cardNumbersDetailType)
    private val supportingView: TextView = findViewById(R.id.cardNumbersSupportingText)
    private val itemsList: RecyclerView = findViewById(R.id.cardNumbersList)
    private val additionalContainer: FrameLayout = findViewById(R.id.cardNumbersAdditionalView)

    /**
     * One adapter is made for the view's lifetime and starts empty. setItems hands it new rows
     * rather than replacing the adapter.
     */
    private val adapter = PriceRowAdapter(emptyList())

    init {
        itemsList.layoutManager = LinearLayoutManager(context)
        itemsList.adapter = adapter
    }

    /**
     * Title, content, detail type and supporting text are only assigned and never hidden, so their
     * visibility comes from the layout. The rows and the extra view are replaced on every call.
     */
    fun setData(config: InfoCardData) {
        with(config) {
            // A missing icon or subtitle hides its view, and a present one sets it back to
            // VISIBLE. A view hidden by an earlier setData is therefore shown again.
            customIcon?.let { setCustomIcon(it); iconView.visibility = VISIBLE }?: run { iconView.visibility = GONE }
            setTitle(title)
            subtitle?.let { setSubtitle(it); subtitleView.visibility = VISIBLE } ?: run { subtitleView.visibility = GONE }
            setContentText(contentText)
            setDetailTypeText(detailType)
            setSupportingText(supportingText)
            setItems(items)
            setAdditionalView(additionalView)
        }
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    fun setSubtitle(text: String) {
        this.subtitleView.text = text
    }

    fun setCustomIcon(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

    fun setContentText(text: String) {
        contentView.text = text
    }

    fun setDetailTypeText(text: String) {
        detailTypeView.text = text
    }

    fun setSupportingText(text: String) {
        supportingView.text = text
    }

    fun setItems(items: List<PriceRow>) {
        adapter.submitItems(items)
    }

    /**
     * Removing all children first keeps at most one extra view inside the container. A null view
     * hides the container. The view passed in must not already have a parent, because
     * ViewGroup.addView throws in that case.
     */
    fun setAdditionalView(view: View?) {
        additionalContainer.removeAllViews()
        if (view != null) {
            additionalContainer.addView(view)
            additionalContainer.visibility = VISIBLE
        } else {
            additionalContainer.visibility = GONE
        }
    }
}

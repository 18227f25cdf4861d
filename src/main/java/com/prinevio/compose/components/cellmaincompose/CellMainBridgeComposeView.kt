/*
 * Hosts the Compose CellMain cell inside a classic Android view so layouts and view code can use
 * it. Construction applies the main theme and seeds the model from the title, description and
 * supporting-text XML attributes. Content hands that state, the optional slots and the action
 * listener to CellMain. Setters either replace the model with a changed copy or swap a slot
 * lambda, and since both are Compose state, each change recomposes the cell.
 */
package com.prinevio.compose.components.cellmaincompose

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.CellMain
import unnamed.CellMainModel
import unnamed.IconText
import unnamed.IconTextModel
import unnamed.Link
import unnamed.LinkModel
import unnamed.RightIcon
import unnamed.RightIconTextModel
import unnamed.StyleableResIds
import unnamed.TextBody
import unnamed.ThemeManager
import unnamed.ThemeType

class CellMainBridgeComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Created by initFromAttributes during init, so it is set before Content or any setter reads
     * it; setters assign copies rather than mutating the model.
     */
    private lateinit var model: MutableState<CellMainModel>
    /**
     * Plain field, not state: Content passes whichever listener is current when it composes, and
     * all three listener setters write this same field, so the last call wins.
     */
    private var actionListener: () -> Unit = { }
    private var linkClickListener: () -> Unit = { }

    // Slot contents handed to CellMain; held in state so that replacing them recomposes the view.
    private var bottomItem: (@Composable () -> Unit)? by mutableStateOf(null)
    private var rightItem: (@Composable () -> Unit)? by mutableStateOf(null)

    init {
        initFromAttributes(context, attrs)
    }

    @Composable
    override fun Content() {
        CellMain(
            model = model,
            bottomItem = bottomItem,
            rightItem = rightItem,
            actionListener = actionListener
        )
    }

    fun setActionListener(listener: () -> Unit) {
        actionListener = listener
    }

    fun setOnItemClick(listener: () -> Unit) {
        actionListener = listener
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        actionListener = listener
    }

    fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        ThemeManager.applyTheme(ThemeType.MAIN, context)

        val initialModel = CellMainModel()
        model = mutableStateOf(initialModel)

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableResIds.CellMainBridgeComposeView, 0, 0
        )

        // Fills the fresh model from XML; getString yields null for any attribute the layout
        // omits.
        model.value.run {
            updateTitle(typedArray.getString(StyleableResIds.CellMainBridgeComposeView_title))
            updateDescription(typedArray.getString(StyleableResIds.CellMainBridgeComposeView_description))
            updateSupportingText(typedArray.getString(StyleableResIds.CellMainBridgeComposeView_supportingText))
        }

        // Must follow the reads above, since a recycled TypedArray may no longer be read.
        typedArray.recycle()
    }

    /**
     * The parameter shadows the model field, so the lambda captures this IconTextModel, not the
     * cell's state.
     */
    fun setBottomItemIconTextType(model: IconTextModel) {
        bottomItem = {
            IconText(model = model)
        }
    }

    fun setBottomItemLinkType(model: LinkModel){
        // linkClickListener is read only when the link is clicked, so the click calls whatever
        // that field holds then.
        bottomItem = {
            Link(model = model, onClick = { linkClickListener() })
        }
    }

    fun setDescription(newText: String) {
        model.value = model.value.copy(description = newText)
    }

    fun setIcon(newIcon: Int) {
        model.value = model.value.copy(icon = newIcon)
    }

    fun setRightItemTextBodyLType(newText: String) {
        rightItem = {
            TextBody(text = newText)
        }
    }

    fun setRightItemTextIconType(model: RightIconTextModel) {
        rightItem = {
            RightIcon(iconTextModel = model)
        }
    }

    fun setSupportingText(newText: String) {
        model.value = model.value.copy(supportingText = newText)
    }

    fun setTitle(newText: String) {
        model.value = model.value.copy(title = newText)
    }

    /**
     * Sets the loading flag; refresh and showRightItem clear it.
     */
    fun setLoading() {
        model.value = model.value.copy(loading = true)
    }

    /** Ends the loading state set by setLoading, so the cell shows its right item again. */
    fun refresh() {
        model.value = model.value.copy(loading = false)
    }

    fun showRightItem() {
        refresh()
    }


}

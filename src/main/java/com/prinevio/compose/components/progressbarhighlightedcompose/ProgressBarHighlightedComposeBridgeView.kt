/*
 * Embeds ProgressBarHighlightedContent in a classic Android view, with the model, state and an
 * optional footer held in Compose MutableState so that view-side setters trigger recomposition.
 * The init block must run setup before anything reads the lateinit holders. Each field setter
 * copies the current model with one field changed and assigns the copy back. bindFooter builds a
 * ProgressStatus lambda and stores it as the footer that Content passes down.
 */
package com.prinevio.compose.components.progressbarhighlightedcompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.ProgressPhase
import unnamed.ItemModel
import unnamed.ProgressBarHighlightedContent
import unnamed.ProgressBarHighlightedModel
import unnamed.ProgressBarHighlightedState
import unnamed.ProgressBarState
import unnamed.ProgressStatus
import unnamed.ThemeManager
import unnamed.ThemeType

class ProgressBarHighlightedComposeBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Both holders are assigned in setup, which init calls, so they are ready before any getter,
     * setter or Content call.
     */
    private lateinit var model: MutableState<ProgressBarHighlightedModel>
    private lateinit var state: MutableState<ProgressBarHighlightedState>
    /**
     * Null means no footer is passed to the content until bindFooter is called.
     */
    private val footerComposable: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    private var listener: () -> Unit = {}

    init {
        setup(context)
    }

    fun getModel(): ProgressBarHighlightedModel = model.value

    fun setModel(newModel: ProgressBarHighlightedModel) {
        model.value = newModel
    }

    @Composable
    override fun Content() {
        ProgressBarHighlightedContent(
            model = model,
            state = state,
            footer = footerComposable.value
        ) { listener() }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun setup(context: Context) {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        model = mutableStateOf(ProgressBarHighlightedModel())
        state = mutableStateOf(ProgressBarHighlightedState.Idle)
    }

    private fun setFooterComposable(composable: @Composable () -> Unit) {
        footerComposable.value = composable
    }

    fun bindFooter(
        model: ItemModel,
        stateComponentProgressBar: ProgressPhase,
        stateProgressBar: ProgressBarState
    ) {
        // The three arguments are captured when bindFooter is called, and a later call replaces
        // the whole footer rather than updating it.
        setFooterComposable {
            ProgressStatus(
                model = mutableStateOf(model),
                state = mutableStateOf(stateComponentProgressBar),
                progressBarState = mutableStateOf(stateProgressBar)
            )
        }
    }

    fun setCurrentDescription(newDescription: String) {
        // Assigning a new copy is what notifies Compose, and the other fields keep their current
        // values. For example, setTitle("A") after setCurrentValue(0.5f) leaves value at 0.5f.
        model.value = model.value.copy(description = newDescription)
    }

    fun setCurrentValue(newValue: Float) {
        model.value = model.value.copy(value = newValue)
    }

    fun setCurrentValueLabel(newLabel: String) {
        model.value = model.value.copy(valueLabel = newLabel)
    }

    fun setLinkText(newLinkText: String) {
        model.value = model.value.copy(linkText = newLinkText)
    }

    fun setTitle(newTitle: String) {
        model.value = model.value.copy(title = newTitle)
    }

    /**
     * These four setters just switch the shared state, and the last call wins.
     */
    fun setStateLoading() {
        state.value = ProgressBarHighlightedState.Loading
    }

    fun setStateSuccess() {
        state.value = ProgressBarHighlightedState.Success
    }

    fun setStateError() {
        state.value = ProgressBarHighlightedState.Error
    }

    fun setStateIdle() {
        state.value = ProgressBarHighlightedState.Idle
    }
}

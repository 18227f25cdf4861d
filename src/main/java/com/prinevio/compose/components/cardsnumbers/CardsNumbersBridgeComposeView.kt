/*
 * Wraps a Compose card-number field in an Android View so that view-based code can drive it
 * through plain setter calls. The field's content lives in a MutableState model, its display phase
 * in a MutableState UI state, and two optional composable slots hold a tag and a tooltip. Each
 * setter writes a new value into one of these states, which makes Content recompose. The
 * constructor applies the theme and seeds both states before any setter or composition can run.
 */
package com.prinevio.compose.components.cardsnumbers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import unnamed.CardCellItem
import unnamed.CardNumberField
import unnamed.CardNumberModel
import unnamed.CardNumberUiState
import unnamed.R
import unnamed.ModelStateSection
import unnamed.Tag
import unnamed.TagModel
import unnamed.TagStyle
import unnamed.ThemeManager
import unnamed.ThemeType
import unnamed.SectionModel
import unnamed.SectionState

class CardsNumbersBridgeComposeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Both are lateinit and assigned in initialize during construction, which runs before any
     * public method or Content can read them.
     */
    private lateinit var modelState: MutableState<CardNumberModel>
    private lateinit var stateHolder: MutableState<CardNumberUiState>

    /**
     * Kept in snapshot state so that assigning a new lambda recomposes Content; null means no tag
     * or tooltip is passed to the field.
     */
    private val tagComposeState = mutableStateOf<(@Composable () -> Unit)?>(null)
    private val toolTipComposeState = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * Forwards to tagComposeState, so reading it inside Content subscribes the composition to tag
     * changes.
     */
    private var tagCompose: (@Composable () -> Unit)?
        get() = tagComposeState.value
        set(value) {
            tagComposeState.value = value
        }

    private var toolTipCompose: (@Composable () -> Unit)?
        get() = toolTipComposeState.value
        set(value) {
            toolTipComposeState.value = value
        }

    init {
        initialize(context)
    }

    /**
     * Applies the theme first, then seeds a model with empty strings and the two default
     * drawables, and starts in Idle.
     */
    private fun initialize(context: Context) {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        modelState = mutableStateOf(CardNumberModel(title = "", icon = R.drawable.card_numbers_default_icon, price = "", valueSymbol = "", icon2 = R.drawable.card_numbers_secondary_icon, placeholder = ""))
        stateHolder = mutableStateOf(CardNumberUiState.Idle)
    }

    /**
     * Passes the MutableState holders rather than their values, so CardNumberField observes later
     * setter writes directly.
     */
    @Composable
    override fun Content() {
        CardNumberField(
                model = modelState,
                viewState = stateHolder,
                tagCompose = tagCompose,
                toolTipCompose = toolTipCompose,
                valueChangeListener = valueChangeListener
        )
    }
    /**
     * A plain var, not state, so Content picks up a new listener only the next time it composes.
     */
    private var valueChangeListener: (String) -> Unit = {}

    /**
     * Returns the model as it stands now, including every field changed by earlier setters.
     */
    val model: CardNumberModel
        get() = modelState.value

    fun setValueChangeListener(listener: (String) -> Unit) {
        valueChangeListener = listener
    }
    private var toolTipAction: () -> Unit = {}
    /**
     * Each of these replaces the whole UI state, so only the most recent call is shown.
     */
    fun resetState() { stateHolder.value = CardNumberUiState.Idle }
    fun showLoading() { stateHolder.value = CardNumberUiState.Loading }
    fun showError() { stateHolder.value = CardNumberUiState.Error }
    /**
     * Sets a numeric keyboard with a Next action and replaces any keyboardOptions already in the
     * model.
     */
    fun applyKeyboardOptions() { modelState.value = modelState.value.copy(keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next, keyboardType = KeyboardType.Number)) }
    fun showSuccess() { stateHolder.value = CardNumberUiState.Success }

    /**
     * Each setter copies the current model and changes one field, so setTitle("A") followed by
     * setPrice("10") keeps title "A".
     */
    fun setCellList(list: List<CardCellItem>?) { modelState.value = modelState.value.copy(cellList = list) }
    fun setClickableState(z: Boolean) { modelState.value = modelState.value.copy(clickable = z) }
    fun setErrorText(s: String?) { modelState.value = modelState.value.copy(errorText = s) }
    fun setIcon(i: Int) { modelState.value = modelState.value.copy(icon = i) }
    fun setKeyboardActions(keyboardActions: KeyboardActions) { modelState.value = modelState.value.copy(keyboardActions = keyboardActions) }
    fun setLinkAction(linkAction: () -> Unit) { modelState.value = modelState.value.copy(linkAction = linkAction) }
    fun setLinkText(linkText: String) { modelState.value = modelState.value.copy(linkText = linkText) }
    /**
     * Replaces the whole model, dropping every value set through the single-field setters before
     * it.
     */
    fun setModel(newModel: CardNumberModel) { modelState.value = newModel }
    fun setPlaceholder(placeHolderText: String) { modelState.value = modelState.value.copy(placeholder = placeHolderText) }
    fun setPrice(newValue: String) { modelState.value = modelState.value.copy(price = newValue) }
    fun setSubtitle(s: String?) { modelState.value = modelState.value.copy(subtitle = s) }
    fun setSupportingText(s: String?) { modelState.value = modelState.value.copy(supportingText = s) }

    /**
     * All five tag setters write the same single slot with a different TagStyle, so only the last
     * one called is shown.
     */
    fun setTagComposableAlert(model: TagModel) {
        tagCompose = { Tag(model = mutableStateOf(model), style = mutableStateOf(TagStyle.Alert)) }
    }
    fun setTagComposableInfo(model: TagModel) {
        tagCompose = { Tag(model = mutableStateOf(model), style = mutableStateOf(TagStyle.Info)) }
    }
    fun setTagComposableNegative(model: TagModel) {
        tagCompose = { Tag(model = mutableStateOf(model), style = mutableStateOf(TagStyle.Negative)) }
    }
    fun setTagComposableNeutral(model: TagModel) {
        tagCompose = { Tag(model = mutableStateOf(model), style = mutableStateOf(TagStyle.Neutral)) }
    }
    fun setTagComposablePositive(model: TagModel) {
        tagCompose = { Tag(model = mutableStateOf(model), style = mutableStateOf(TagStyle.Positive)) }
    }

    fun setTitle(newTitle: String) { modelState.value = modelState.value.copy(title = newTitle) }

    /**
     * The two tooltip setters differ only in Enabled versus Disabled, and both pass toolTipAction,
     * which stays a no-op here.
     */
    fun setToolTipClickable(model: SectionModel) {
        toolTipCompose = { ModelStateSection(model = mutableStateOf(model), state = mutableStateOf(SectionState.Enabled), onClick = toolTipAction) }
    }
    fun setToolTipNotClickable(model: SectionModel) {
        toolTipCompose = { ModelStateSection(model = mutableStateOf(model), state = mutableStateOf(SectionState.Disabled), onClick = toolTipAction) }
    }

    /**
     * Like the other field setters, this keeps every other model field unchanged.
     */
    fun setValueSymbol(newValueSymbol: String) { modelState.value = modelState.value.copy(valueSymbol = newValueSymbol) }
}

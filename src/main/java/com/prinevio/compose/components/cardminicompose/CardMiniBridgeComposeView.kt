package com.prinevio.compose.components.cardminicompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.CardMini
import unnamed.CardMiniModel
import unnamed.CardMiniState
import unnamed.R
import unnamed.ThemeManager
import unnamed.ThemeType

/**
 * This class intends to expose the Card Mini component to the View World.
 *
 * In order to be able to use components inside Fragments/Activities,
 * this class is used instead (which it is being exposed to Fragments / Activities )
 * @param context
 * @param attrs
 * @constructor this is called from the view
 */
  class CardMiniBridgeComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : AbstractComposeView(context, attrs, defStyleAttr) {

    private lateinit var model: MutableState<CardMiniModel>

    private lateinit var state: MutableState<Any>

    // OnClick Listener, no-op by default
    private var onClick: (() -> Unit) = { }

    init {
        // This runs after the field initializers, so onClick already holds its no-op default.
        // model and state are lateinit and only become readable once this call assigns them.
        initState(context)
    }

    /**
     * Renders the CardMini composable with the current model and state.
     */
    @Composable
    override fun Content() {
        CardMini(
            model = model,
            uiState = state,
            onClick = onClick,
        )
    }


    fun getModel(): CardMiniModel {
        return model.value
    }

    /**
     * Initialises the component's state
     *
     * @param context The context in which the component is initialised
     */
    private fun initState(context: Context) {
        // Apply the main theme to the context
        val currentTheme = ThemeType.MAIN
        // The theme is applied to the context before the default model is built.
        ThemeManager.applyTheme(currentTheme, context)

        // The starting model has a fixed drawable and an empty title. The setters below replace
        // these one field at a time.
        model = mutableStateOf(
            CardMiniModel(
                icon = R.drawable.upper_g5_fill,
                title = ""
            )
        )


        // The state holds the CardMiniState object itself, typed as Any.
        state = mutableStateOf(CardMiniState)
    }

    /**
     * Sets the description text of the component's model.
     *
     * @param value - The new description text
     */
    fun setDescriptionText(value: String?) {
        // copy builds a new model with only the description changed, and assigning it to
        // model.value is what notifies Compose. A null is stored as is.
        model.value = model.value.copy(description = value)
    }

    /**
     * Sets the icon of the component's model.
     *
     * @param value - Resource ID of the icon
     */
    fun setIcon(value: Int) {
        model.value = model.value.copy(icon = value)
    }

    /**
     * Sets the left icon text of the component's model.
     *
     * @param newIcon - Resource ID (Int) or null for the left icon text
     */
    fun setIconTextLeft(newIcon: Int?) {
        model.value = model.value.copy(iconTextLeft = newIcon)
    }

    /**
     * Sets the "is clickable" state of the component's model.
     *
     * @param isClickable - Boolean value indicating if the component is clickable
     */
    fun setIsClickable(isClickable: Boolean) {
        model.value = model.value.copy(isClickable = isClickable)
    }

    /**
     * Sets the model of the component.
     *
     * @param newModel - The new CardMiniModel to be set
     */
    fun setModel(newModel: CardMiniModel) {
        // This sets the value of the existing MutableState holder. Later copy-based
        // setters then start from newModel.
        model.value = newModel
    }

    /**
     * Sets the supporting text of the component's model.
     *
     * @param value - The new supporting text
     */
    fun setSupportingText(value: String?) {
        model.value = model.value.copy(supportingText = value)
    }

    /**
     * Sets the symbol title of the component's model.
     *
     * @param value - The new symbol title
     */
    fun setSymbolTitle(value: String?) {
        model.value = model.value.copy(symbolTitle = value)
    }

    /**
     * Sets the title of the component's model.
     *
     * @param newTitle - The new title
     */
    fun setTitle(newTitle: String) {
        model.value = model.value.copy(title = newTitle)
    }
}

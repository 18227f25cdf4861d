/*
 * Hosts the composable filter button inside a view, keeping its model and style in Compose mutable
 * state so view-based callers can drive it through plain setters. Construction reads the main text
 * from theme attributes before any composition. Setters mutate the held model in place, and the
 * list and filter-count setters then call refreshStatus. Listeners live in fields that the lambdas
 * given to FilterButtonCompose read at invoke time, so a replaced listener is used on the next
 * event.
 */
package com.prinevio.dependencies.customviews.filterbuttoncompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import unnamed.AttrResIds
import unnamed.ComposeViewBase
import unnamed.FilterButtonCompose
import unnamed.FilterButtonState
import unnamed.FilterButtonStatus
import unnamed.FilterButtonStyle
import unnamed.StyleableResIds

class FilterButtonComposeBridge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrResIds.filterButtonStyle
) : ComposeViewBase(context, attrs, defStyleAttr) {
    private lateinit var modelState: MutableState<FilterButtonState>

    private lateinit var styleState: MutableState<FilterButtonStyle>

    private var filterSelectedListener: (String) -> Unit = { }

    private var filterButtonClickListener: () -> Unit = { }

    /**
     * initState reads this field from the init block. That works only because this declaration
     * sits above init, since Kotlin runs initializers in source order; below init,
     * obtainStyledAttributes would see 0.
     */
    private val defStyleAttrId: Int = defStyleAttr

    init {
        initState(context, attrs)
    }

    private fun initState(context: Context, attrs: AttributeSet?) {
        val tempStyle = FilterButtonStyle()
        styleState = mutableStateOf(tempStyle)

        // The model is built with the very style instance held by styleState.
        val tempModel = FilterButtonState(
            style = styleState.value
        )
        modelState = mutableStateOf(tempModel)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableResIds.filterButton, defStyleAttrId, 0)
        // A missing attribute gives an empty main text.
        val mainText = typedArray.getString(StyleableResIds.filterButtonMainText) ?: ""
        modelState.value.updateFlatModel(mainText)
        typedArray.recycle()
    }

    @Composable
    override fun Content() {
        // remember keeps the same MutableState across recompositions, and reading model.value here
        // is what links recomposition to replacements of that value.
        val model = remember { modelState }
        FilterButtonCompose(
            model.value,
            onFilterSelected = { selectedFilter -> filterSelectedListener.invoke(selectedFilter) },
            onFilterButtonClick = { filterButtonClickListener.invoke() }
        )
    }

    fun setFilterList(newList: List<String>) {
        val items = modelState.value.items
        // The list is cleared and refilled in place, and refreshStatus follows because the status
        // depends on the item count.
        items.clear()
        items.addAll(newList)
        refreshStatus()
    }

    /**
     * Unlike setFilterList and setFiltersActive, text and floating changes leave the status as it
     * is.
     */
    fun setFilterMainText(newText: String) {
        modelState.value.updateFlatModel(newText)
    }

    fun setFiltersActive(filterCount: Int) {
        modelState.value.updateFilterStatus(filterCount)
        refreshStatus()
    }

    fun setIsFloating(isFloat: Int) {
        modelState.value.updateFontStyle(isFloat)
    }

    fun setOnClickFilterButton(onClick: () -> Unit) {
        filterButtonClickListener = onClick
    }

    fun setOnClickFilterSelected(onClick: (String) -> Unit) {
        filterSelectedListener = onClick
    }

    var model: FilterButtonState
        get() = modelState.let {
            it.value
        }
        set(newModel) {
            modelState.let {
                // Each field of newModel is pushed into the existing model through its update
                // method. Status is copied from newModel after items and filtersActive rather than
                // recomputed by refreshStatus.
                it.value.updateFlatModel(it.value.mainText.selectNewValue(newModel.mainText))
                it.value.updateFontStyle(it.value.isFloat.selectNewValue(newModel.isFloat))
                it.value.updateFilterStatus(it.value.filtersActive.selectNewValue(newModel.filtersActive))
                it.value.updateFilterList(it.value.items.selectNewValue(newModel.items))
                it.value.updateStatus(it.value.status.selectNewValue(newModel.status))
                it.value.updateSelectedItem(it.value.selectedItem.selectNewValue(newModel.selectedItem))
            }
        }

    var style: FilterButtonStyle
        get() = styleState.let { it.value }
        set(newStyle) {
            styleState.let {
                it.value.updateIconFilterDefault(it.value.iconFilterDefault.selectNewValue(newStyle.iconFilterDefault))
                it.value.updateActiveColor(it.value.activeColor.selectNewValue(newStyle.activeColor))
                it.value.updateActiveBorderColor(it.value.activeBorderColor.selectNewValue(newStyle.activeBorderColor))
                it.value.updateActiveTextColor(it.value.activeTextColor.selectNewValue(newStyle.activeTextColor))
                it.value.updateFilledColor(it.value.filledColor.selectNewValue(newStyle.filledColor))
                it.value.updateFilledTextColor(it.value.filledTextColor.selectNewValue(newStyle.filledTextColor))
                it.value.updateDisabledColor(it.value.disabledColor.selectNewValue(newStyle.disabledColor))
                it.value.updateDisabledTextColor(it.value.disabledTextColor.selectNewValue(newStyle.disabledTextColor))
                it.value.updatePressedColor(it.value.pressedColor.selectNewValue(newStyle.pressedColor))
                it.value.updatePressedTextColor(it.value.pressedTextColor.selectNewValue(newStyle.pressedTextColor))
                it.value.updateDividerColor(it.value.dividerColor.selectNewValue(newStyle.dividerColor))
            }
        }

    /**
     * Returns newValue when it differs from the receiver under equals, otherwise the receiver. For
     * example, "A".selectNewValue("B") is "B" and "A".selectNewValue("A") is the receiver, so the
     * update methods run in both cases.
     */
    fun <T> T.selectNewValue(newValue: T): T = if (newValue != this) newValue else this

    /**
     * Unless disabled, the status becomes FILLED when there are items or active filters, ACTIVE otherwise
     */
    fun refreshStatus() {
        val value = modelState.value
        if (value.status != FilterButtonStatus.DISABLED) {
            val size = value.items.size
            // For example, empty items with filtersActive 3 give FILLED, two items give FILLED
            // whatever filtersActive is, and no items with filtersActive 0 give ACTIVE.
            value.updateStatus(if ((if (size == 0) value.filtersActive else size) > 0) FilterButtonStatus.FILLED else FilterButtonStatus.ACTIVE)
        }
    }
}

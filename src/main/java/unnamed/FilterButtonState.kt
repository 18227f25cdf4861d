package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What the filter button shows: its text, whether it floats, the number of active filters, the
 * applied filter names and its status. Every field is snapshot state, so the update functions
 * recompose the button.
 */
class FilterButtonState(
    val style: FilterButtonStyle = FilterButtonStyle(),
    mainText: String = "",
    isFloat: Int = 0,
    filtersActive: Int = 0,
    status: FilterButtonStatus = FilterButtonStatus.ACTIVE,
    selectedItem: String? = null
) {
    var mainText by mutableStateOf(mainText)
        private set
    var isFloat by mutableIntStateOf(isFloat)
        private set
    var filtersActive by mutableIntStateOf(filtersActive)
        private set
    var status by mutableStateOf(status)
        private set
    var selectedItem by mutableStateOf(selectedItem)
        private set
    val items: MutableList<String> = mutableStateListOf()

    fun updateFlatModel(newText: String) {
        mainText = newText
    }

    fun updateFontStyle(newIsFloat: Int) {
        isFloat = newIsFloat
    }

    fun updateFilterStatus(newFiltersActive: Int) {
        filtersActive = newFiltersActive
    }

    /** Copies newList into items; passing items itself leaves it as it is. */
    fun updateFilterList(newList: MutableList<String>) {
        if (newList !== items) {
            items.clear()
            items.addAll(newList)
        }
    }

    fun updateStatus(newStatus: FilterButtonStatus) {
        status = newStatus
    }

    fun updateSelectedItem(newSelectedItem: String?) {
        selectedItem = newSelectedItem
    }
}

/*
 * Holds resource IDs for a filter button's icon and its colours in the active, filled, disabled
 * and pressed states, plus the divider. Defaults come from DrawableIds and ColorIds; filled and
 * pressed text reuse the active colour ID. Each update method overwrites one field in place, so
 * every holder of the instance sees the change.
 */
package unnamed

/**
 * As a data class, equality and hashCode follow all eleven fields, so mutating an instance held in
 * a set or as a map key changes its hash.
 */
data class FilterButtonStyle(
    var iconFilterDefault: Int = DrawableIds.iconFilterDefault,
    var activeColor: Int = ColorIds.filterActive,
    var activeBorderColor: Int = ColorIds.filterActiveBorder,
    var activeTextColor: Int = ColorIds.filterActiveText,
    var filledColor: Int = ColorIds.filterFilled,
    var filledTextColor: Int = ColorIds.filterActive,
    var disabledColor: Int = ColorIds.filterDisabled,
    var disabledTextColor: Int = ColorIds.filterDisabledText,
    var pressedColor: Int = ColorIds.filterPressed,
    var pressedTextColor: Int = ColorIds.filterActive,
    var dividerColor: Int = ColorIds.filterDivider
) {
    fun updateIconFilterDefault(value: Int) {
        iconFilterDefault = value
    }

    fun updateActiveColor(value: Int) {
        activeColor = value
    }

    fun updateActiveBorderColor(value: Int) {
        activeBorderColor = value
    }

    fun updateActiveTextColor(value: Int) {
        activeTextColor = value
    }

    fun updateFilledColor(value: Int) {
        filledColor = value
    }

    fun updateFilledTextColor(value: Int) {
        filledTextColor = value
    }

    fun updateDisabledColor(value: Int) {
        disabledColor = value
    }

    fun updateDisabledTextColor(value: Int) {
        disabledTextColor = value
    }

    fun updatePressedColor(value: Int) {
        pressedColor = value
    }

    fun updatePressedTextColor(value: Int) {
        pressedTextColor = value
    }

    fun updateDividerColor(value: Int) {
        dividerColor = value
    }
}

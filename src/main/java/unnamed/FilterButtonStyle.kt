package unnamed

/**
 * Values are resource ids. filledTextColor and pressedTextColor default to the same id as
 * activeColor.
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
)

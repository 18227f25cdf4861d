package unnamed

/**
 * ACTIVE: no filter applied, FILLED: filters applied, DISABLED: the button takes no taps.
 */
enum class FilterButtonStatus {
    ACTIVE,
    FILLED,
    DISABLED
}

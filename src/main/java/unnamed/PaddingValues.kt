package unnamed

/**
 * Only the left and right sides take a layout direction, so they can differ between directions.
 * Top and bottom cannot.
 */
interface PaddingValues {
    /**
     * Returns the left padding.
     * @param layoutDirection the current layout direction
     */
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Float

    /**
     * Returns the top padding.
     */
    fun calculateTopPadding(): Float

    /**
     * Returns the right padding.
     * @param layoutDirection the current layout direction
     */
    fun calculateRightPadding(layoutDirection: LayoutDirection): Float

    /**
     * Returns the bottom padding.
     */
    fun calculateBottomPadding(): Float
}

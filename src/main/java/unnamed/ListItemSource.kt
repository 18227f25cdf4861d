package unnamed

/**
 * Interface that defines the behavior for a list source in the UI.
 */
interface ListItemSource {
    /** Gets the index of the first visible item in the list. */
    val firstVisibleIndex: Int

    /** Gets the offset of the first visible item within the list. */
    val firstVisibleOffset: Float

    /** Gets the total number of items in the list. */
    val itemCount: Int

    /** Gets the size of the visible area of the list. */
    val viewportSize: Float

    /** Gets information about the layout of the list. */
    val layoutInfo: xz0

    /** Scrolls the list to the item at the specified index. */
    suspend fun scrollToItem(index: Int)
}

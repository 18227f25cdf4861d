package unnamed

/**
 * What a cell shows at its right end: an optional text and an icon.
 */
data class RightItemTextIconType @JvmOverloads constructor(
    val text: String? = null,
    val iconResId: Int
)

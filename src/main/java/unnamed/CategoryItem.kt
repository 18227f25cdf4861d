package unnamed

/**
 * One help video category as its card shows it: the category id, the thumbnail of its first
 * video ("" when it has none), the title and the description.
 */
data class CategoryItem(
    val id: String,
    val thumbnailUrl: String,
    val label: String,
    val subLabel: String
)

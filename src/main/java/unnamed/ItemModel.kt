package unnamed

/**
 * The figures of a progress footer: an optional header label, an optional subtitle column, the
 * value column, the progress in percent and the title under the bar.
 */
data class ItemModel(
    val label: String? = null,
    val subtitle: String? = null,
    val subtitleSuffix: String? = null,
    val subtitleDescription: String? = null,
    val value: String = "",
    val valueSuffix: String? = null,
    val valueDescription: String = "",
    val progress: Float = 0f,
    val title: String = "",
)

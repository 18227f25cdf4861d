package unnamed

/**
 * One legend entry of the bar chart. The chart joins value, units and base into one line.
 */
data class SeriesInfo(
    val color: Int,
    val label: String,
    val value: String,
    val units: String,
    val base: String
)

package unnamed

/**
 * What the bar chart shows: nothing yet (Empty draws the placeholder), or stacked bars with their
 * x-axis labels, units and legend.
 */
sealed class ChartData {

    class Empty : ChartData()

    data class Bars(
        val values: List<StackedBarsModel>,
        val description: List<String>,
        val units: String,
        val seriesList: List<SeriesInfo>?,
        val isAverageForeseen: Boolean
    ) : ChartData()
}

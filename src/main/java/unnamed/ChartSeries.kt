package unnamed

/**
 * One series of the bar chart: its values by date ("dd/MM/yyyy HH"), its colour, and the legend
 * pieces shown with it (label, value, units and the base it is measured against).
 */
class ChartSeries(
    private val values: List<Double>,
    private val dates: List<String>,
    private val color: Int,
    private val label: String?,
    private val value: String,
    private val units: String,
    private val base: String
) {
    fun values(): List<Double> = values

    fun dates(): List<String> = dates

    fun color(): Int = color

    fun label(): String? = label

    fun value(): String = value

    fun units(): String = units

    fun isBase(): String = base
}

/*
 * Holds one bar series: per-slot values, null for empty slots, and a colour.
 */
package unnamed

data class StackedBarsModel(
    val stackedValues: List<Number?>,
    val color: Int,
)

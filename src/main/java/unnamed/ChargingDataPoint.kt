package unnamed

/**
 * One reading of a charging curve: its time (left) and the values plotted on the left axis (first)
 * and on the right axis (second).
 */
data class ChargingDataPoint<A, B, C>(
    val left: A,
    val first: B,
    val second: C
)

package unnamed

/**
 * A range of charging currents in amperes, both ends included.
 */
data class ChargingCurrentRange(val min: Int, val max: Int)

package unnamed

/**
 * Where the stop of a recharge stands (StopRechargeViewModel.stopStatus).
 */
enum class RechargeStopStatus {
    IN_PROGRESS,
    FINALIZED,
    ERROR
}

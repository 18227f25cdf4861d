package unnamed

/**
 * The check of a cash-in amount (RechargeViewModel.validateCashIn).
 */
enum class CashInStatus {
    CORRECT,
    ERROR_ZERO,
    ERROR_BIGGER_THAN_BALANCE,
    ERROR_BIGGER_THAN_RECHARGE
}

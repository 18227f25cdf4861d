package unnamed

/**
 * What the backend asks for before a recharge starts (condition of a recharge configuration).
 */
enum class RechargeCondition {
    RECARGA,
    TOKENIZA_RECARGA,
    PREAUTORIZA_RECARGA,
    PREAUTORIZA_TOKENIZANDO_RECARGA
}

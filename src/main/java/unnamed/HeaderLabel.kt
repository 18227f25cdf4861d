package unnamed

/**
 * The header label of a recharge configuration or condition, read by RechargeViewModel.
 */
enum class HeaderLabel {
    BASE,
    PLAN,
    PREAUTO,
    PLAN_ILIMITADO
}

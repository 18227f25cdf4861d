package unnamed

/**
 * The amount label of a recharge configuration (importe), read by RechargeViewModel.
 */
enum class ImportLabel {
    BASE,
    PROMO_100,
    PROMO_NO_100,
    GRATIS,
    PLAN,
    SIMULADOR,
    AUTOCHARGE
}

package unnamed

/**
 * What the recharge info sheet shows; passed to it by ordinal (RechargeConfirmationInfoFragment.newInstance).
 */
enum class RechargeInfoType {
    MORE_INFO,
    NEED_HELP,
    ADD_PAYMENT
}

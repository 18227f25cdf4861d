/*
 * Holds a charger status already computed by the cloud and exposes it through StatusEntity,
 * passing nearly every value through unchanged. Unlike the Bluetooth form, online state is derived
 * from the status code, and ChargerStatus uses the cloud's numbering, where several states have
 * two codes.
 */
package com.privorio.sdk.charger.feature.status.data.entity

import com.privorio.sdk.model.PrivorioChargerModel

internal class CloudStatusEntity(
    private val locked: Boolean,
    private val maxChargingCurrent: Int,
    private val maxAvailableCurrent: Int,
    private val status: Int,
    private val chargingAddedRange: Float,
    private val chargingAddedEnergy: Float,
    private val chargingCost: Float,
    private val chargingPower: Float,
    private val chargingTime: Long,
    private val chargingSpeed: Float,
    private val powerSharingStatus: Int,
    private val midStatus: Int,
    private val userId: Long,
    private val batteryPercentage: Int,
    private val greenEnergy: Float,
    private val ocppStatus: Int,
) : StatusEntity {

    override fun getStatus() = status

    override fun isLocked() = locked

    /**
     * Only status 0 counts as offline; any other value, including codes missing from
     * ChargerStatus, reads as online.
     */
    override fun isOnline() = status != ChargerStatus.OFFLINE.status

    override fun maxAvailableCurrent() = maxAvailableCurrent

    /**
     * Same rule as the Bluetooth entity: QUASAR gets -maxAvailableCurrent, e.g. 32 gives -32,
     * other models 6.
     */
    override fun minAvailableCurrent(model: PrivorioChargerModel) =
        if (model == PrivorioChargerModel.QUASAR) -maxAvailableCurrent else 6

    override fun maxChargingCurrent() = maxChargingCurrent

    override fun powerSharingStatus() = powerSharingStatus

    override fun midStatus() = midStatus

    override fun userId() = userId

    override fun ocppStatus() = ocppStatus

    override fun batteryPercentage() = batteryPercentage

    override fun chargingPower() = chargingPower

    override fun chargingTime() = chargingTime

    override fun chargingSpeed() = chargingSpeed

    override fun chargingAddedRange() = chargingAddedRange

    override fun chargingAddedEnergy() = chargingAddedEnergy

    override fun chargingCost() = chargingCost

    override fun greenEnergy() = greenEnergy

    /**
     * Recomputed here rather than received; e.g. 10 added and 12 green gives 0, while 10 and 4
     * gives 6.
     */
    override fun gridEnergy() = (chargingAddedEnergy() - greenEnergy()).run { if (this < 0) 0f else this }

    /**
     * Codes are not in numeric order and several states appear under two codes (_1/_2), so a check
     * for one state must match both.
     */
    internal enum class ChargerStatus(val status: Int) {
        OFFLINE(0),
        CHARGING_1(193),
        CHARGING_2(194),
        DISCHARGING_1(195),
        DISCHARGING_2(196),
        CONNECTED_WAITING_SCHEDULE_1(177),
        CONNECTED_WAITING_SCHEDULE_2(179),
        CONNECTED_PAUSED_BY_USER_1(178),
        CONNECTED_PAUSED_BY_USER_2(182),
        CONNECTED_WAITING_CAR_1(180),
        CONNECTED_WAITING_CAR_2(181),
        CONNECTED_WAITING_CURRENT_ASSIGNATION_1(183),
        CONNECTED_WAITING_CURRENT_ASSIGNATION_2(184),
        CONNECTED_QUEUE_BY_POWER_BOOST_1(185),
        CONNECTED_QUEUE_BY_POWER_BOOST_2(186),
        CONNECTED_QUEUE_BY_ECO_SMART(189),
        LOCKED(209),
        WAITING_TO_UNLOCK(210),
        READY(161),
        UNCONFIGURED_POWER_SHARING(162),
        OCPP_UNAVAILABLE(163),
        OCPP_CHARGE_FINISHING(164),
        OCPP_RESERVED(165),
        UPDATING(166),
        ERROR_1(14),
        ERROR_2(15),
        CONNECTED_WAITING_ADMIN_AUTH_FOR_MID(187),
        CONNECTED_MID_SAFETY_MARGIN_EXCEEDED(188);

        companion object {

            /**
             * Linear search over values(); any code not listed gives null.
             */
            fun get(status: Int): ChargerStatus? {
                return values().firstOrNull { it.status == status }
            }
        }
    }
}

/*
 * Wraps a charger status snapshot read over Bluetooth and exposes it through StatusEntity,
 * deriving values the cloud form receives ready-made: power from per-phase values when none was
 * reported, elapsed time from a start timestamp, and energy, range and the green/grid split from
 * raw counters. Status codes follow the local ChargerStatus numbering.
 */
package com.privorio.sdk.charger.feature.status.data.entity

import com.privorio.sdk.model.PrivorioChargerModel

internal class BluetoothStatusEntity(
    private val locked: Boolean,
    private val maxAvailableCurrent: Int,
    private val maxChargingCurrent: Int,
    private val phase1: Int,
    private val phase2: Int,
    private val phase3: Int,
    private val startTime: Long,
    private val consumption: Int,
    private val status: Int,
    private val powerSharingStatus: Int,
    private val midStatus: Int,
    private val userId: Long,
    private val ocppStatus: Int,
    private val batteryPercentage: Int,
    private val chargingPower: Double,
    private val greenEnergy: Double,
) : StatusEntity {

    override fun getStatus() = status

    override fun isLocked() = locked

    override fun isOnline() = false

    override fun maxAvailableCurrent() = maxAvailableCurrent

    /**
     * QUASAR allows a negative floor, so maxAvailableCurrent 32 gives -32; every other model
     * floors at 6.
     */
    override fun minAvailableCurrent(model: PrivorioChargerModel) =
        if (model == PrivorioChargerModel.QUASAR) -maxAvailableCurrent else 6

    override fun maxChargingCurrent() = maxChargingCurrent

    override fun powerSharingStatus() = powerSharingStatus

    override fun midStatus() = midStatus

    override fun userId() = userId

    override fun ocppStatus() = ocppStatus

    override fun batteryPercentage() = batteryPercentage

    override fun chargingPower(): Float {
        // -1.0 marks power as not reported; then each phase value is divided by 10, multiplied by
        // 230, summed and divided by 1000, e.g. phases 160, 160, 160 give 16 × 230 × 3 / 1000 =
        // 11.04.
        return if (chargingPower != -1.0) {
            chargingPower.toFloat()
        } else {
            ((phase1 / 10f * DEFAULT_POWER_IN_VOLTS) +
                (phase2 / 10f * DEFAULT_POWER_IN_VOLTS) +
                (phase3 / 10f * DEFAULT_POWER_IN_VOLTS)) / 1000
        }
    }

    override fun chargingTime(): Long {
        // startTime is compared with the clock in whole seconds; 0 or below means no session and
        // gives 0.
        return if (startTime > 0L) (System.currentTimeMillis() / 1000) - startTime else 0L
    }

    override fun chargingSpeed() = chargingPower() * 6.25f

    /**
     * consumption is divided by 100, e.g. 1250 gives 12.5.
     */
    override fun chargingAddedEnergy() = consumption / 100f

    override fun chargingAddedRange() = chargingAddedEnergy() * 6.25f

    override fun chargingCost() = -1f

    override fun greenEnergy() = greenEnergy.toFloat() / 1000

    /**
     * Clamped so green energy above added energy gives 0 rather than a negative grid share.
     */
    override fun gridEnergy() = (chargingAddedEnergy() - greenEnergy()).run { if (this < 0) 0f else this }

    internal enum class ChargerStatus(val status: Int) {
        READY(0),
        CHARGING(1),
        CONNECTED_WAITING_CAR(2),
        CONNECTED_WAITING_SCHEDULE(3),
        PAUSED(4),
        SCHEDULE_END(5),
        LOCKED(6),
        ERROR(7),
        CONNECTED_WAITING_CURRENT_ASSIGNATION(8),
        UNCONFIGURED_POWER_SHARING(9),
        QUEUE_BY_POWER_BOOST(10),
        DISCHARGING(11),
        CONNECTED_WAITING_ADMIN_AUTH_FOR_MID(12),
        CONNECTED_MID_SAFETY_MARGIN_EXCEEDED(13),
        OCPP_UNAVAILABLE(14),
        OCPP_CHARGE_FINISHING(15),
        OCPP_RESERVED(16),
        UPDATING(17),
        QUEUE_BY_ECO_SMART(18);

        companion object {

            /**
             * Returns null for any code outside 0..18.
             */
            fun get(status: Int): ChargerStatus? {
                return values().firstOrNull { it.status == status }
            }
        }
    }

    private companion object {
        private const val DEFAULT_POWER_IN_VOLTS = 230
    }
}

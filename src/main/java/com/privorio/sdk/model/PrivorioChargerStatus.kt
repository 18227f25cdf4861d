package com.privorio.sdk.model

/**
 * Snapshot of one charger's state and current session. Current limits are plain integers, and
 * userId is null when no user is attached to the session. The green and grid energy fields split
 * the session's supplied energy by source.
 */
data class PrivorioChargerStatus(
    val isLocked: Boolean,
    val state: PrivorioChargerState,
    val isOnline: Boolean,
    val maxChargingCurrent: Int,
    val maxAvailableCurrent: Int,
    val minAvailableCurrent: Int,
    val chargingSpeed: Float,
    val chargingTime: Long,
    val chargingAddedRange: Float,
    val chargingCost: Float,
    val chargingAddedEnergy: Float,
    val chargingPower: Float,
    val userId: Long?,
    val powerSharingStatus: PrivorioPowerSharingStatus,
    val midStatus: PrivorioMidStatus,
    val ocppStatus: PrivorioOcppStatus,
    val batteryPercentage: Int,
    val isSessionFinished: Boolean,

    // This property will show the added energy supplied by a renewable supplier of energy.
    val chargingGreenEnergy: Float,

    // This property will show the added energy supplied by the grid.
    val chargingGridEnergy: Float
)

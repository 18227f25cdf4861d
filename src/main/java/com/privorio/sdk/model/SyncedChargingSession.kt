/*
 * Immutable record of a synced charging session, with energies in watt-hours and times in
 * milliseconds. Optional fields default to null, and the energy split fields default to 0.0.
 */
package com.privorio.sdk.model

data class SyncedChargingSession (
        val sessionId: Long,
        val energyPerSessionInWh: Double,
        val startTimeInMillis: Long,
        val stopTimeInMillis: Long,
        val userId: Long? = null,
        val chargingTime: Long? = null,
        val paymentId: String? = null,
        val midEnergyPerSessionInWh: Double = 0.0,
        val noMidEnergyPerSessionInWh: Double = 0.0,
        val greenEnergyPerSessionInWh: Double = 0.0
)

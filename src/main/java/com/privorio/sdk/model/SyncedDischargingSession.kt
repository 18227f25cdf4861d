/*
 * Immutable record of a synced discharging session, with its energy in watt-hours.
 */
package com.privorio.sdk.model

data class SyncedDischargingSession(
        val sessionId: Long,
        val energyPerSessionInWh: Double,
        val dischargingTime: Long
)

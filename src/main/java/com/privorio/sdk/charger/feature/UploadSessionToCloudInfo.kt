/*
 * Immutable snapshot of a session upload's progress, carrying either a charging or a discharging
 * synced session plus counts and position.
 */
package com.privorio.sdk.charger.feature

import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession

data class UploadSessionToCloudInfo(
    val progressPercentage: Int,
    val syncedSession: SyncedChargingSession?,
    val dischargeSession: SyncedDischargingSession? = null,
    val sessionsFetched: Int,
    val totalSessionsCount: Int,
    val isPublicCharge: Boolean,
    val lastSessionPosition: Int
)

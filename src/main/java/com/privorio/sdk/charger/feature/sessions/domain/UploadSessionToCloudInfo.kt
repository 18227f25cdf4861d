/*
 * Holds progress counters for uploading sessions to the cloud, plus a nullable charging session
 * and a discharging session that defaults to null.
 */
package com.privorio.sdk.charger.feature.sessions.domain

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

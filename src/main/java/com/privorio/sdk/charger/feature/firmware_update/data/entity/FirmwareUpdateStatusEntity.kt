/*
 * Reports whether an update is available, with the current and latest version strings.
 */
package com.privorio.sdk.charger.feature.firmware_update.data.entity

internal data class FirmwareUpdateStatusEntity(
    val updateAvailable: Boolean,
    val currentVersion: String,
    val latestVersion: String
)

/*
 * Pairs a charger's current and latest version strings with an update-available flag.
 */
package com.privorio.sdk.model

data class PrivorioChargerVersionInfo(
    val currentVersion: String,
    val latestVersion: String,
    val updateAvailable: Boolean
)

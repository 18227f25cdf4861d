/*
 * Carries a charger's update method, current and latest version strings, and whether it can
 * update.
 */
package com.privorio.sdk.model

data class PrivorioChargerSoftwareUpdate(
    val method: PrivorioSoftwareUpdateMethod,
    val latestVersion: String,
    val currentVersion: String,
    val canUpdate: Boolean
)

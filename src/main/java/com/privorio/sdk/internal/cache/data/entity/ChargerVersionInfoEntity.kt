/*
 * Holds a charger's current and latest version strings and whether an update is available.
 */
package com.privorio.sdk.internal.cache.data.entity

internal data class ChargerVersionInfoEntity(
    val currentVersion: String,
    val latestVersion: String,
    val updateAvailable: Boolean
)

/*
 * Holds one update file's version string together with its file string.
 */
package com.privorio.sdk.charger.feature.firmware_update.data.entity

internal data class ChargerUpdateFileEntity(
    val version: String,
    val file: String
)

/*
 * Groups a firmware file and a kernel file, each with its version.
 */
package com.privorio.sdk.charger.feature.firmware_update.data.entity

internal data class ChargerDownloadFirmwareEntity(
    val firmware: ChargerUpdateFileEntity,
    val kernel: ChargerUpdateFileEntity
)

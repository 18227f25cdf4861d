/*
 * Carries three version strings for Gson serialization; firmwareVersion goes out under the key
 * ct_fw_version, not its property name.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class ChargerVersionsRequest(
    @SerializedName("ct_fw_version")
    val firmwareVersion: String,
    @SerializedName("software_version")
    val softwareVersion: String,
    @SerializedName("db_version")
    val dbVersion: String,
)

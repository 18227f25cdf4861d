package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data model to map API responses
 */
data class StartHotspotUpdateEntity(
    @SerializedName("e")
    val error: Int?,
    @SerializedName("ssid")
    val ssid: String?,
    @SerializedName("pass")
    val pass: String?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("port")
    val port: Int?
)

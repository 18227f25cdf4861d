/*
 * Gson maps a charger's JSON into this class. It nests the contract status, the config from
 * config_data and the version info from software.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.cache.data.entity.ChargerVersionInfoEntity

/**
 * Three fields accept either of two JSON keys: id from serial_number or id, firmwareVersion in
 * camel or snake case, and imageUrl from url_image or path_image. If both keys appear, Gson keeps
 * the later one.
 */
internal data class ChargerInfoEntity(
    @SerializedName(value = "serial_number", alternate = ["id"]) val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("part_number") val partNumber: String,
    @SerializedName("contract_id") val contractId: Long?,
    @SerializedName("contract_status") val contractStatus: ContractStatusEntity?,
    @SerializedName(value = "firmwareVersion", alternate = ["firmware_version"])
    val firmwareVersion: Int?,
    @SerializedName("software_version") val softwareVersion: String?,
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("current_mode") val currentMode: Int,
    @SerializedName("config_data") val configData: ChargerConfigResponse?,
    @SerializedName(value = "url_image", alternate = ["path_image"])
    val imageUrl: String,
    @SerializedName("wifi_signal") val wifiSignal: Int?,
    @SerializedName("software") val versionInfo: ChargerVersionInfoEntity?
)

package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data model to map API responses
 */
data class ScheduleBapiEntity(
    @SerializedName("sid")
    val scheduleId: Int,
    @SerializedName("start")
    val utcStart: String,
    @SerializedName("stop")
    val utcStop: String,
    @SerializedName("days")
    val utcDays: Int,
    @SerializedName("mcr")
    val maxChargingCurrent: Int?,
    @SerializedName("nrg")
    val maxEnergyConsumption: String?
)

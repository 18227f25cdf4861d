package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data model to map API responses
 */
data class SessionEntity(
    @SerializedName("uid")
    val sessionId: Long,
    @SerializedName("en")
    val energyPerSessionInWh: Double,
    @SerializedName("start")
    val startTimeInMillis: Long,
    @SerializedName("stop")
    val stopTimeInMillis: Long,
    @SerializedName("usid")
    val userId: Long? = null,
    @SerializedName("sec")
    val chargingTime: Long? = null,
    @SerializedName("ordid")
    val paymentId: String? = null,
    @SerializedName("mid")
    val midEnergyPerSessionInWh: Double,
    @SerializedName("tot")
    val noMidEnergyPerSessionInWh: Double,
    @SerializedName("gen")
    val greenEnergyPerSessionInWh: Double? = null
)

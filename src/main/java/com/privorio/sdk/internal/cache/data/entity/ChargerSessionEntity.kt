/*
 * Carries one charging session record as Gson parses it, mapping short JSON keys such as en, usid
 * and tot to longer property names.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers may leave out the last five fields, which default to null or 0.0, but must pass
 * chargingTime and paymentId even when null.
 */
data class ChargerSessionEntity(
    @SerializedName("uid") val uid: Long,
    @SerializedName("chargerId") val chargerId: Long,
    @SerializedName("en") val energy: Double,
    @SerializedName("start") val start: Long,
    @SerializedName("stop") val stop: Long,
    @SerializedName("usid") val userId: Long,
    @SerializedName("charging_time") val chargingTime: Long?,
    @SerializedName("order_id") val paymentId: String?,
    @SerializedName("discharged_energy") val dischargedEnergy: Double? = null,
    @SerializedName("discharging_time") val dischargedTime: Long? = null,
    @SerializedName("mid_energy") val midEnergy: Double = 0.0,
    @SerializedName("tot") val noMidEnergyPerSessionInWh: Double = 0.0,
    @SerializedName("green_energy") val greenEnergy: Double = 0.0
)

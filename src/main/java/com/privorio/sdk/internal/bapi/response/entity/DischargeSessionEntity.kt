/*
 * Gson target for one discharge session: the id comes from "uid", the energy in watt-hours from
 * "en" and the discharging time from "sec".
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DischargeSessionEntity(
    @SerializedName("uid")
    val sessionId: Long,
    @SerializedName("en")
    val energyPerSessionInWh: Double,
    @SerializedName("sec")
    val dischargingTime: Long
)

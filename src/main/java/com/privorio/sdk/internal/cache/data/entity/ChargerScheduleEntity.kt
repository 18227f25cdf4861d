/*
 * Describes one charger schedule as Gson reads it: the JSON id key fills position, start and stop
 * times stay raw strings, and the weekdays nest in ChargerScheduleDaysEntity.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.google.gson.annotations.SerializedName

data class ChargerScheduleEntity(
    @SerializedName("id") val position: Long,
    @SerializedName("chargerId") val chargerId: Long,
    @SerializedName("start") val utcStartTime: String,
    @SerializedName("stop") val utcEndTime: String,
    @SerializedName("days") val utcDays: ChargerScheduleDaysEntity,
    @SerializedName("max_current") val maxCurrent: Long,
    @SerializedName("max_energy") val maxEnergy: Long,
    @SerializedName("enable") val enabled: Long
)

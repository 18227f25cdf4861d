/*
 * Describes one charging schedule as the API sends it. It holds a start and stop time, the days it
 * applies to, an enable value and limits on current, time and energy.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * The enable value is decoded as a String, not a Boolean, so it keeps whatever text the API sends.
 */
internal data class ScheduleApiEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("start")
    val utcStart: String,
    @SerializedName("stop")
    val utcStop: String,
    @SerializedName("days")
    val utcDays: ScheduleDaysEntity,
    @SerializedName("enable")
    val enable: String,
    @SerializedName("max_current")
    val maxChargingCurrent: Int,
    @SerializedName("max_charging_time")
    val maxChargingTime: Int,
    @SerializedName("max_energy")
    val maxEnergy: Int
)

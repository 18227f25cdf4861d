/*
 * Holds the nested days object of a schedule, with one Boolean for each weekday from Monday to
 * Sunday.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class when it decodes the days key of ScheduleApiEntity. The JSON keys are plain
 * weekday names, while the properties carry a utc prefix.
 */
internal data class ScheduleDaysEntity(
    @SerializedName("monday")
    val utcMonday: Boolean,
    @SerializedName("tuesday")
    val utcTuesday: Boolean,
    @SerializedName("wednesday")
    val utcWednesday: Boolean,
    @SerializedName("thursday")
    val utcThursday: Boolean,
    @SerializedName("friday")
    val utcFriday: Boolean,
    @SerializedName("saturday")
    val utcSaturday: Boolean,
    @SerializedName("sunday")
    val utcSunday: Boolean,
)

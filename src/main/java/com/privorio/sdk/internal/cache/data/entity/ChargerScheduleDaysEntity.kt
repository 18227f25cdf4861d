/*
 * Holds the weekdays one charger schedule runs on; Gson maps each lowercase JSON day key to the
 * matching property with a utc prefix.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.google.gson.annotations.SerializedName

data class ChargerScheduleDaysEntity(
    @SerializedName("monday") val utcMonday: Boolean,
    @SerializedName("tuesday") val utcTuesday: Boolean,
    @SerializedName("wednesday") val utcWednesday: Boolean,
    @SerializedName("thursday") val utcThursday: Boolean,
    @SerializedName("friday") val utcFriday: Boolean,
    @SerializedName("saturday") val utcSaturday: Boolean,
    @SerializedName("sunday") val utcSunday: Boolean
)

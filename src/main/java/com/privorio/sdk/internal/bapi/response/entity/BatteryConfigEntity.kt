/*
 * Gson target for a battery percentage range, read from the JSON keys "min" and "max".
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class BatteryConfigEntity(
    @SerializedName("min")
    val minBatteryPercentage: Int,
    @SerializedName("max")
    val maxBatteryPercentage: Int
)

/*
 * Holds the battery level range read from min_battery_level and max_battery_level, renamed here as
 * percentages.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class BatteryConfigEntity(
    @SerializedName("min_battery_level")
    val minBatteryPercentage: Int,
    @SerializedName("max_battery_level")
    val maxBatteryPercentage: Int
)

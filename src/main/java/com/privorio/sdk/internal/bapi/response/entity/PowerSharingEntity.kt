/*
 * Gson maps keys minI, mcpp and nchg onto minimum current, maximum current and charger count.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

data class PowerSharingEntity(
    @SerializedName("minI") val minCurrent: Int,
    @SerializedName("mcpp") val maxCurrent: Int,
    @SerializedName("nchg") val numChargers: Int
)

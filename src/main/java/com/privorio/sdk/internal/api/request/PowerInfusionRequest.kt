/*
 * Top-level body whose single data key holds a PowerInfusionData object.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class PowerInfusionRequest(
    @SerializedName("data")
    val powerInfusionData: PowerInfusionData
)

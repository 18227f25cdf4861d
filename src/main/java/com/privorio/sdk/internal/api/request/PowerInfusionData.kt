/*
 * Pairs a type string with a PowerInfusionEntity serialized under the attributes key;
 * PowerInfusionRequest nests it under data.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.PowerInfusionEntity

data class PowerInfusionData(
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val powerInfusion: PowerInfusionEntity
)

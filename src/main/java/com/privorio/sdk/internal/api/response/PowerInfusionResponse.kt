/*
 * Reads a resource object with string "type" and "id" fields plus a nested "attributes" object
 * parsed as a power-infusion entity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.PowerInfusionEntity

internal data class PowerInfusionResponse(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("attributes") val attributes: PowerInfusionEntity
)

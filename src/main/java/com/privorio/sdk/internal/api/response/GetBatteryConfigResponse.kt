/*
 * Gson model of a battery config reply, in which a type string and an id wrap the config's
 * attributes as a nested entity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.BatteryConfigEntity

internal data class GetBatteryConfigResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: BatteryConfigEntity
)

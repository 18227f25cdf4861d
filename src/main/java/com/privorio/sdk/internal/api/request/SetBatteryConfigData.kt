/*
 * Inner data object holding a type string plus the battery config, which is serialized under the
 * key attributes.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.BatteryConfigEntity

internal data class SetBatteryConfigData (
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val batteryConfig: BatteryConfigEntity,
)

/*
 * Outer Gson body that nests SetBatteryConfigData under the key data.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class SetBatteryConfigRequest (
    @SerializedName("data") val batteryConfig: SetBatteryConfigData
)

/*
 * Gson body that carries the maximum charging current as an integer under "max_charging_current".
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class MaxChargingCurrentRequest(
    @SerializedName("max_charging_current") val maxChargingCurrent: Int,
)

/*
 * Gson reads the JSON "chargers" array into a list of ChargerUsersEntity items.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ChargerUsersEntity

internal data class ChargersUsersResponse(
    @SerializedName("chargers") val chargers: List<ChargerUsersEntity>,
)

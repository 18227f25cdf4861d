/*
 * Gson body for eco-smart settings; enabled and mode are sent as integers, and percentage may be
 * null.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class SetEcoSmartAttrsRequest (
    @SerializedName("enabled") val enabled: Int,
    @SerializedName("mode") val mode: Int,
    @SerializedName("percentage") val percentage: Int?,
)

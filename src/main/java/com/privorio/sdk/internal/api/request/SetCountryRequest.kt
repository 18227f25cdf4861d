/*
 * Gson body carrying a country and a state that may be null.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class SetCountryRequest (
    @SerializedName("country") val country: String,
    @SerializedName("state") val state: String?
)

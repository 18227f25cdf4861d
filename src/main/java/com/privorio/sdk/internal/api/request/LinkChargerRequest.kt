/*
 * Gson body that links a charger by serial number and PUK, along with a country code and a
 * nullable state.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class LinkChargerRequest(
    @SerializedName("serial") val chargerSerialNumber: String,
    @SerializedName("puk") val chargerPuk: String,
    @SerializedName("country") val countryCode: String,
    @SerializedName("state") val state: String?,
)

/*
 * Holds one sample item's quantity and price, read from JSON by Gson.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ChargerRateComputationSampleItemEntity(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double
)

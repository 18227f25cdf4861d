/*
 * Gson body carrying an energy price as text, plus an optional currency id that defaults to null.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class EnergyRequest(
    @SerializedName("energy_price") val energyPrice: String,
    @SerializedName("currency_id") val energyPriceCurrencyId: String? = null
)

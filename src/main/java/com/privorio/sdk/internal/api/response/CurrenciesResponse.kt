/*
 * Gson reads the JSON "currencies" array into a list of CurrencyEntity items.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity

internal data class CurrenciesResponse(
    @SerializedName("currencies")
    val currencies: List<CurrencyEntity>
)

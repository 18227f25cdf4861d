/*
 * Holds one currency id, which Gson sends under the key currency_id.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class CurrencyRequest(
    @SerializedName("currency_id") val currencyId: String
)

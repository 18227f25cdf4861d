/*
 * Holds cost amounts from JSON, mapping the snake_case keys tax_sales and tax_rate onto camelCase
 * properties.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity

/**
 * The four amounts default to 0.0 in Kotlin calls that omit them, while currency must be passed
 * and may be null.
 */
internal data class PublicChargeCostResponse(
    @SerializedName("total") val total: Double = 0.0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("tax_sales") val taxSales: Double = 0.0,
    @SerializedName("tax_rate") val taxRate: Double = 0.0,
    @SerializedName("currency") val currency: CurrencyEntity?
)

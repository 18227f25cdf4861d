/*
 * Holds a public charge price as total, amount, sales tax and tax rate, with an optional currency.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.privorio.sdk.internal.api.response.entity.CurrencyEntity

internal data class PublicChargePriceEntity(
    val total: Double,
    val amount: Double,
    val taxSales: Double,
    val taxRate: Double,
    val currency: CurrencyEntity?
)

/*
 * Maps one invoice's JSON object onto Kotlin properties through Gson's SerializedName keys, with a
 * nested charge-details group entity and a currency entity. Several property names differ from
 * their JSON keys (periodStart, taxPercent, currency), so renaming a property must leave the
 * annotation value unchanged.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity
import com.privorio.sdk.internal.api.response.entity.PaymentChargeDetailsGroupEntity

/**
 * Only taxPercentage is nullable, so it alone can hold a missing or null taxPercent value.
 */
internal data class InvoiceResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("periodStart")
    val periodStartInSeconds: Long,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("taxPercent")
    val taxPercentage: Int?,
    @SerializedName("subtotal")
    val subtotal: Double,
    @SerializedName("amountDue")
    val amountDue: Double,
    @SerializedName("total")
    val total: Double,
    @SerializedName("group")
    val group: PaymentChargeDetailsGroupEntity,
    @SerializedName("currency")
    val currencyEntity: CurrencyEntity,
    @SerializedName("invoicePdf")
    val invoicePdf: String,
    @SerializedName("invoiceHtml")
    val invoiceHtml: String,
    @SerializedName("status")
    val status: String
)

/*
 * Carries one invoice's amounts as Doubles, its period start in milliseconds, and PDF and HTML
 * strings; only the tax percentage may be null.
 */
package com.privorio.sdk.model

data class PrivorioInvoice(
    val id: Long,
    val periodStartInMillis: Long,
    val amountDue: Double,
    val subtotal: Double,
    val tax: Double,
    val taxPercentage: String?,
    val total: Double,
    val group: PrivorioOrderGroup,
    val currency: PrivorioCurrency,
    val invoicePdf: String,
    val invoiceHtml: String,
    val status: PrivorioInvoiceStatus
)

/*
 * Holds four boolean flags describing a user's contract status.
 */
package com.privorio.sdk.model

data class PrivorioStatusContractUser(
    val paymentMethod: Boolean,
    val billingInfo: Boolean,
    val signed: Boolean,
    val paidInvoices: Boolean
)

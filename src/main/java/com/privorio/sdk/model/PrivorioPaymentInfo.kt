/*
 * Bundles four boolean flags on payment method, billing information and contracts.
 */
package com.privorio.sdk.model

data class PrivorioPaymentInfo constructor(
    val paymentMethod: Boolean,
    val billingInformation: Boolean,
    val contractsSigned: Boolean,
    val hasAnyContract: Boolean
)

/*
 * Immutable holder for customer payment attributes; every field may be null.
 */
package com.privorio.sdk.model

data class PrivorioAttributesCustomerPayment (
    val customerId: String?,
    val brand: String?,
    val last4: String?,
    val clientSecret: String?,
    val type: String?
)

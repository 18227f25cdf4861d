/*
 * Customer payment with a string id and type; its attributes may be null.
 */
package com.privorio.sdk.model

data class PrivorioCustomerPayment(
    val id: String,
    val type: String,
    val attributes: PrivorioAttributesCustomerPayment?
)

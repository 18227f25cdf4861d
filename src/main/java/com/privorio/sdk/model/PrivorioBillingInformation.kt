/*
 * Immutable billing record for either a person or a company, where surname, cif and state may be
 * null.
 */
package com.privorio.sdk.model

data class PrivorioBillingInformation(
    val id: Long,
    val isCompany: Boolean,
    val name: String,
    val surname: String?,
    val cif: String?,
    val address: String,
    val city: String,
    val state: String?,
    val country: PrivorioCountry,
    val zipCode: String,
    val phone: String,
    val isTaxFree: Boolean
)

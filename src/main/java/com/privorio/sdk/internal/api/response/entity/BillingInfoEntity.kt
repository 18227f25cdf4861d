/*
 * Holds billing details Gson builds from JSON, with the country parsed into a nested CountryEntity
 * object.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key company maps to isCompany, and only cif and state are declared nullable.
 */
internal data class BillingInfoEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("company")
    val isCompany: Boolean,
    @SerializedName("cif")
    val cif: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("country")
    val country: CountryEntity,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("isTaxFree")
    val isTaxFree: Boolean
)

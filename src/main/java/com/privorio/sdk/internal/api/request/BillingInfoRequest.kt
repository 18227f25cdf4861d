/*
 * Billing details serialized by Gson; cif, surname and state may be null, and every other field is
 * required.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

/**
 * The countryId property is written under the JSON key "country", and zipCode keeps its camelCase
 * key.
 */
internal data class BillingInfoRequest(
    @SerializedName("company")
    val company: Boolean,
    @SerializedName("cif")
    val cif: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("country")
    val countryId: String,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("phone")
    val phone: String,
)

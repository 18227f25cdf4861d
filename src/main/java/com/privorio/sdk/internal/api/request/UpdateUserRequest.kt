/*
 * Gson request body for a user profile update; each @SerializedName fixes its JSON key, so
 * renaming a Kotlin property leaves the wire format unchanged.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class UpdateUserRequest(
    @SerializedName("corp_id")
    val corporationId: Long,
    @SerializedName("saludation")
    val saludation: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("birth_date")
    val birthDate: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("country")
    val countryName: String,
    @SerializedName("country_id")
    val countryId: Long,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("pin")
    val pin: Int,
    @SerializedName("avatar")
    val avatar: String
)

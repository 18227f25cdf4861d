package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's data; the consents are 1 when accepted.
 */
data class UserResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("accept_marketing") val acceptMarketing: Int,
    @SerializedName("accept_profile") val acceptProfile: Int,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("birth_date") val birthDate: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("saludation") val saludation: String?,
    @SerializedName("pin") val pin: Int,
    @SerializedName("country_id") val countryId: Long,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("corporation_id") val corporationId: Long,
    @SerializedName("avatar") val avatar: String?,
)

/*
 * Gson-mapped request body for creating a user account. Each property is written under its
 * snake_case JSON key, and the consent flags are nested as a Terms object.
 */
package com.privorio.auth_sdk.data.api.model.request

import com.google.gson.annotations.SerializedName

internal data class CreateUserAttributes(
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String?,
    @SerializedName("password") val password: String,
    @SerializedName("client_type") val clientType: String?,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("email") val email: String,
    @SerializedName("external_user_id") val externalUserId: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("terms") val terms: Terms,
    @SerializedName("activation_code") val activationCode: String?,
)

/*
 * Gson-mapped body for social sign-up: the identity token plus profile fields, with consent terms
 * optional.
 */
package com.privorio.auth_sdk.data.api.model.request

import com.google.gson.annotations.SerializedName

internal data class SocialSignUpAttributes(
    @SerializedName("id_token") val token: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String?,
    @SerializedName("country_code") val countryId: String,
    @SerializedName("language") val language: String,
    @SerializedName("terms") val terms: Terms? = null,
)

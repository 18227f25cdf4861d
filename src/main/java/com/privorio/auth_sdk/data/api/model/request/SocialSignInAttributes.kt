/*
 * Gson-mapped body that sends only the provider's identity token, under id_token.
 */
package com.privorio.auth_sdk.data.api.model.request

import com.google.gson.annotations.SerializedName

internal data class SocialSignInAttributes(
    @SerializedName("id_token") val token: String,
)

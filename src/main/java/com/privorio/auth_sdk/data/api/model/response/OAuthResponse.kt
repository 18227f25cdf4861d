/*
 * Gson fills this class from the authentication JSON reply by the serialized names, so each key
 * must match the server's field name exactly.
 */
package com.privorio.auth_sdk.data.api.model.response

import com.google.gson.annotations.SerializedName

data class OAuthResponse(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("ttl")
    val tokenTimeToLiveInMillis: Long,
    @SerializedName("refresh_token_ttl")
    val refreshTokenTimeToLiveInMillis: Long
)

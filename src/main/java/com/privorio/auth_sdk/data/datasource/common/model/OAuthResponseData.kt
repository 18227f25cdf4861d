/*
 * Holds the same five values as OAuthResponse, but without Gson names, for use inside the SDK.
 */
package com.privorio.auth_sdk.data.datasource.common.model

internal data class OAuthResponseData(
    val userId: String,
    val token: String,
    val refreshToken: String,
    val tokenTimeToLiveInMillis: Long,
    val refreshTokenTimeToLiveInMillis: Long
)

/*
 * Pairs a SocialAuthProvider with a token string for social sign-in.
 */
package com.privorio.auth_sdk.domain.user_auth.model

data class SocialSignInRequest(
    val provider: SocialAuthProvider,
    val token: String
)

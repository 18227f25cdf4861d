/*
 * Pairs a social sign-in provider with its token in one immutable request value.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model

import com.privorio.auth_sdk.domain.user_auth.model.SocialAuthProvider

data class SocialSignInRequestData(
    val provider: SocialAuthProvider,
    val token: String
)

/*
 * Holds the values for social sign-up, where the three consent flags default to null and can be
 * left out, unlike the required flags in CreateUserRequest.
 */
package com.privorio.auth_sdk.domain.user_auth.model

data class SocialSignUpRequest(
    val provider: SocialAuthProvider,
    val name: String,
    val surname: String?,
    val token: String,
    val userDeviceLanguage: String,
    val countryId: String,
    val policy: Boolean? = null,
    val marketing: Boolean? = null,
    val profile: Boolean? = null
)

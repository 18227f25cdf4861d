/*
 * Bundles a provider token with new-user profile fields for social sign-up; unlike the create-user
 * data, its three consent flags are nullable and may be absent.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model

import com.privorio.auth_sdk.domain.user_auth.model.SocialAuthProvider

data class SocialSignUpRequestData(
    val id: String,
    val provider: SocialAuthProvider,
    val token: String,
    val name: String,
    val surname: String?,
    val userDeviceLanguage: String,
    val countryId: String,
    val policy: Boolean?,
    val marketing: Boolean?,
    val profile: Boolean?
)

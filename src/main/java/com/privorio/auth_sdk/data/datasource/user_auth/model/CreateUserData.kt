/*
 * Carries the values for creating one user account as an immutable record; nullable fields may be
 * left out, while every other field must always be supplied.
 */
package com.privorio.auth_sdk.data.datasource.user_auth.model

data class CreateUserData (
    val id: String,
    val name: String,
    val surname: String?,
    val password: String,
    val clientType: String?,
    val countryCode: String,
    val email: String,
    val externalUserId: String?,
    val userDeviceLanguage: String?,
    val policy: Boolean,
    val marketing: Boolean,
    val profile: Boolean,
    val activationCode: String?
)

/*
 * Holds the values for creating a user with a password, and only the nullable fields may be left
 * out.
 */
package com.privorio.auth_sdk.domain.user_auth.model

/**
 * As a data class, its generated toString includes the password value.
 */
data class CreateUserRequest(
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

@file:JvmName("UserAuthDomainBridgeKt")

package com.privorio.auth_sdk.domain.user_auth.model

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun CreateUserRequest.toCreateUserData(ulid: String) = CreateUserRequestKt.toCreateUserData(this, ulid)

fun SocialSignInRequest.toRequestDataModel() = SocialSignInRequestKt.toRequestDataModel(this)

fun SocialSignUpRequest.toRequestDataModel(ulid: String) = SocialSignUpRequestKt.toRequestDataModel(this, ulid)

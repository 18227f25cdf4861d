@file:JvmName("UserAuthModelBridgeKt")

package com.privorio.auth_sdk.data.datasource.user_auth.model

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun CreateUserData.toRequestModel() = CreateUserDataKt.toRequestModel(this)

internal fun SocialSignInRequestData.toRequestModel() = SocialSignInRequestDataKt.toRequestModel(this)

internal fun SocialSignUpRequestData.toRequestModel() = SocialSignUpRequestDataKt.toRequestModel(this)

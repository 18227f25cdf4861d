@file:JvmName("ResponseBridgeKt")

package com.privorio.auth_sdk.data.api.model.response

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun OAuthResponse.toResponseDataModel() = OAuthResponseKt.toResponseDataModel(this)

@file:JvmName("ModelBridgeKt")

package com.privorio.auth_sdk.data.api.model

import com.privorio.auth_sdk.data.api.model.response.OAuthResponse
import com.privorio.auth_sdk.data.api.model.response.OAuthResponseKt
import retrofit2.Response

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun <T> Response<T>.toPrivorioResult() = BaseResponseKt.toPrivorioResult(this)

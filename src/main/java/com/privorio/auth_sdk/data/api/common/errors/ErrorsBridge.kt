@file:JvmName("ErrorsBridgeKt")

package com.privorio.auth_sdk.data.api.common.errors

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun SdkInternalError.toPrivorioError() = SdkInternalErrorExtensionsKt.toPrivorioError(this)

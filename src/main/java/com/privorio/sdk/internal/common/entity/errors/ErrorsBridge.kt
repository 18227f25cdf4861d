@file:JvmName("ErrorsBridgeKt")

package com.privorio.sdk.internal.common.entity.errors

import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun Int.parseSdkInternalBluetoothError() = SdkInternalErrorExtensionKt.parseSdkInternalBluetoothError(this)

fun BluetoothError.parseSdkInternalBluetoothError() = SdkInternalErrorExtensionKt.parseSdkInternalBluetoothError(this)

fun SdkInternalError.toPrivorioError(): PrivorioError = SdkInternalErrorExtensionKt.toPrivorioError(this)

fun <T> PrivorioResult<SdkInternalError, T>.toPrivorioErrorResult(): PrivorioResult<PrivorioError, T> =
    SdkInternalErrorExtensionKt.toPrivorioErrorResult(this)

fun Boolean.toPrivorioResult(): PrivorioResult<SdkInternalError, Unit> = SdkInternalErrorExtensionKt.toPrivorioResult(this)

fun PrivorioResult<SdkInternalError, Unit>.not(): PrivorioResult<SdkInternalError, Unit> = SdkInternalErrorExtensionKt.not(this)

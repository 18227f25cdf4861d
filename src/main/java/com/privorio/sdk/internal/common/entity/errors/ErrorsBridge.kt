@file:JvmName("ErrorsBridgeKt")

package com.privorio.sdk.internal.common.entity.errors

import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun Int.parseSdkInternalBluetoothError() = SdkInternalErrorExtensionKt.parseSdkInternalBluetoothError(this)

@JvmName("parseSdkInternalBluetoothErrorOf")
internal fun parseSdkInternalBluetoothError(code: Int) = code.parseSdkInternalBluetoothError()

internal fun BluetoothError.parseSdkInternalBluetoothError() = SdkInternalErrorExtensionKt.parseSdkInternalBluetoothError(this)

internal fun SdkInternalError.toPrivorioError(): PrivorioError = SdkInternalErrorExtensionKt.toPrivorioError(this)

internal fun <T> PrivorioResult<SdkInternalError, T>.toPrivorioErrorResult(): PrivorioResult<PrivorioError, T> =
    SdkInternalErrorExtensionKt.toPrivorioErrorResult(this)

internal fun Boolean.toPrivorioResult(): PrivorioResult<SdkInternalError, Unit> = SdkInternalErrorExtensionKt.toPrivorioResult(this)

internal fun PrivorioResult<SdkInternalError, Unit>.not(): PrivorioResult<SdkInternalError, Unit> = SdkInternalErrorExtensionKt.not(this)

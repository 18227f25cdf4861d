/*
 * Sends a request string to the named device over Bluetooth and hands one result to callback for
 * the reply. After the round trip is logged, a failed transfer is forwarded. A JSON reply goes
 * through two parse attempts in order: first as an ErrorBluetoothResponse, whose code becomes a
 * failure, and otherwise as an UnlockMobileSimResponse passed to mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.UnlockMobileSimResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.unlockMobileSimBapiRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    callback: (PrivorioResult<SdkInternalError, Any>) -> Unit,
    mapFunction: (UnlockMobileSimResponse) -> Any
) = bluetoothManager.sendWaitingReadResult(
    deviceName,
    bapi
) { result ->
    logBapi(
        deviceName,
        (System.currentTimeMillis() - startRequestTime),
        bapi, result.toSdkBluetoothInternalResult())
    // The logged duration is taken before this parsing, so parse and mapFunction time are not
    // counted in it.
    result.toSdkBluetoothInternalResult().fold(
        { exception -> callback(exception.failure()) },
        { jsonResponse ->
            callback(
                // A response that parses as an error is reported as a failure; otherwise it is mapped.
                try {
                    val error = BapiUtils.fromJson<ErrorBluetoothResponse>(jsonResponse)
                    error.error.code.parseSdkInternalBluetoothError().failure()
                } catch (e: Exception) {
                    e.doNothing()
                    try {
                        // Reached only when the error parse or its code lookup threw; a reply that
                        // fits neither shape ends as Unknown.
                        val response = mapFunction.invoke(BapiUtils.fromJson<UnlockMobileSimResponse>(jsonResponse))
                        PrivorioResult.Success(response)
                    } catch (e: Exception) {
                        // The warning logs only the exception message, not the reply text.
                        PrivorioLog.warning(e.message.toString())
                        SdkInternalBluetoothError.Unknown().failure()
                    }
                }
            )
        }
    )
}

/*
 * Queries mobile connectivity over Bluetooth and hands a typed result to the callback. The
 * converted read result is logged with the time since startRequestTime, then folded: transport
 * errors become failures directly, and a successful JSON payload is checked against the error
 * response shape before being decoded and passed to mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetMobileConnectivityResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioMobileConnectivity
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.sendMobileConnectivityRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, PrivorioMobileConnectivity?>) -> Unit,
    mapFunction: (GetMobileConnectivityResponse) -> PrivorioMobileConnectivity?
) {
    // Each path through this callback calls result once: on a transport failure, or after the
    // payload has been classified.
    bluetoothManager.sendWaitingReadResult(deviceName, bapi) { readResult ->
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, readResult.toSdkBluetoothInternalResult())

        readResult.toSdkBluetoothInternalResult().fold(
            onFailure = { error -> result(error.failure()) },
            onSuccess = { jsonResponse ->
                // A payload that parses as an error response is a failure; otherwise it is mapped as the expected response
                val response: PrivorioResult<SdkInternalError, PrivorioMobileConnectivity?> = try {
                    // A parsed error code becomes a failure even though the Bluetooth read itself
                    // succeeded.
                    parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code).failure()
                } catch (e: Exception) {
                    // Any exception from the error parse or its code lookup means the payload is
                    // treated as a normal connectivity reply.
                    doNothing(e)
                    try {
                        val gatewayResponse = Gson().fromJson(jsonResponse, GetMobileConnectivityResponse::class.java)
                        // The success value is nullable, so a decoded reply that mapFunction turns
                        // into null still arrives as Success(null), not as a failure.
                        PrivorioResult.Success(mapFunction(gatewayResponse))
                    } catch (e: Exception) {
                        // Only the exception message is logged; the caller receives a generic
                        // Unknown error.
                        PrivorioLog.warning(e.message.toString())
                        SdkInternalBluetoothError.Unknown().failure()
                    }
                }
                result(response)
            }
        )
    }
}

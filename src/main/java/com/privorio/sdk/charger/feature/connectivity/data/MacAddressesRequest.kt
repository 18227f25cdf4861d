/*
 * Sends a MAC address query over Bluetooth and turns the reply into a typed result for the caller.
 * The read result is converted, logged with its elapsed time, then folded: transport errors pass
 * straight through, while a successful JSON payload is first tried as an error response and only
 * then decoded and mapped through mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetMacAddressesResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioMacAddresses
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.sendMacAddressesRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, PrivorioMacAddresses>) -> Unit,
    mapFunction: (GetMacAddressesResponse) -> PrivorioMacAddresses
) {
    // The lambda runs when the read completes, and every path through it ends in exactly one call
    // to result.
    bluetoothManager.sendWaitingReadResult(deviceName, bapi) { readResult ->
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, readResult.toSdkBluetoothInternalResult())

        readResult.toSdkBluetoothInternalResult().fold(
            onFailure = { error -> result(error.failure()) },
            onSuccess = { jsonResponse ->
                // A payload that parses as an error response is a failure; otherwise it is mapped as the expected response
                val response: PrivorioResult<SdkInternalError, PrivorioMacAddresses> = try {
                    parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code).failure()
                } catch (e: Exception) {
                    // Any exception from reading the payload as an error response or from parsing
                    // its code lands here and is taken to mean the reply is not an error.
                    doNothing(e)
                    try {
                        val gatewayResponse = Gson().fromJson(jsonResponse, GetMacAddressesResponse::class.java)
                        PrivorioResult.Success(mapFunction(gatewayResponse))
                    } catch (e: Exception) {
                        // Decoding and mapping failures, including exceptions thrown by
                        // mapFunction, are only logged and reported as Unknown, so the caller
                        // never sees the cause.
                        PrivorioLog.warning(e.message.toString())
                        SdkInternalBluetoothError.Unknown().failure()
                    }
                }
                result(response)
            }
        )
    }
}

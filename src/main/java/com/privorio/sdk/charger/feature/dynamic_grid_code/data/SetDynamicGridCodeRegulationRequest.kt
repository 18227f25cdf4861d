/*
 * Sends one Bluetooth command to a named device, waits for its reply, logs the round trip and
 * turns the reply into a single Boolean result. Transport failures pass straight through; a
 * readable reply is tried first as an error payload and then as a regulation-change response,
 * whose meaning the caller supplies through mapFunction.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeRegulationResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

fun BaseBluetoothDataSource.setDynamicGridCodeRegulationRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    resultCallback: (PrivorioResult<SdkInternalError, Boolean>) -> Unit,
    mapFunction: SetDynamicGridCodeRegulationResponse.() -> Boolean
) {
    // The logged time is now minus startRequestTime, so a start stamped at 1000 and a reply at
    // 1350 on the same millisecond clock logs 350 ms.
    bluetoothManager.sendWaitingReadResult(
        deviceName,
        bapi
    ) { bluetoothResult ->
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            toSdkBluetoothInternalResult(bluetoothResult)
        )
        // Only one branch of fold runs, and each calls resultCallback once, so the caller is
        // answered once per reply.
        toSdkBluetoothInternalResult(bluetoothResult).fold(
            { sdkError ->
                resultCallback(sdkError.failure())
            }
        ) { stringResult ->
            resultCallback(
                // The response is first read as an error payload; if that fails, as the expected response.
                try {
                    // Any throw while reading the error or its code lands in the catch below; only
                    // a payload with a readable code becomes a Bluetooth failure.
                    Gson().fromJson(stringResult, ErrorBluetoothResponse::class.java)
                        .error.code.parseSdkInternalBluetoothError().failure()
                } catch (e: Exception) {
                    e.doNothing()
                    try {
                        PrivorioResult.Success(
                            mapFunction(Gson().fromJson(stringResult, SetDynamicGridCodeRegulationResponse::class.java))
                        )
                    } catch (e: Exception) {
                        PrivorioLog.warning(e.message.toString())
                        // Both parses failed or mapFunction threw; the cause is only logged and
                        // the caller receives a generic Unknown error instead of an exception.
                        SdkInternalBluetoothError.Unknown().failure()
                    }
                }
            )
        }
    }
}

/*
 * Sends one Bluetooth command that changes the dynamic grid code status, waits for the device's
 * reply, logs how long it took and reports a Boolean through resultCallback. A reply that carries
 * an error code becomes a failure; otherwise it is read as a status response and mapFunction
 * decides the Boolean, and anything unreadable becomes an Unknown error.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

fun BaseBluetoothDataSource.setDynamicGridCodeStatusRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    resultCallback: (PrivorioResult<SdkInternalError, Boolean>) -> Unit,
    mapFunction: SetDynamicGridCodeStatusResponse.() -> Boolean
) {
    // The reply arrives later in this lambda; elapsed time is measured from the caller's
    // startRequestTime, e.g. 1000 to 1400 logs 400 ms.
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
        // Transport errors are forwarded unchanged; only a successful string reply reaches the
        // parsing below.
        toSdkBluetoothInternalResult(bluetoothResult).fold(
            { sdkError ->
                resultCallback(sdkError.failure())
            },
            { stringResult ->
                resultCallback(
                    // The response is first read as an error payload; if that fails, as the expected response.
                    try {
                        // A reply that parses as an error payload with a readable code is reported
                        // as the matching Bluetooth error, even if it would also fit the status
                        // response.
                        Gson().fromJson(stringResult, ErrorBluetoothResponse::class.java)
                            .error.code.parseSdkInternalBluetoothError().failure()
                    } catch (e: Exception) {
                        e.doNothing()
                        try {
                            // mapFunction picks which part of the status response means success;
                            // anything it throws is caught just below.
                            PrivorioResult.Success(
                                mapFunction(Gson().fromJson(stringResult, SetDynamicGridCodeStatusResponse::class.java))
                            )
                        } catch (e: Exception) {
                            // Only this second exception's message is logged; the first one was
                            // discarded above.
                            PrivorioLog.warning(e.message.toString())
                            SdkInternalBluetoothError.Unknown().failure()
                        }
                    }
                )
            }
        )
    }
}

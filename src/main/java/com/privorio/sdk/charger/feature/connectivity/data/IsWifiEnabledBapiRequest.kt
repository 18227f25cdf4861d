/*
 * Asks one device over Bluetooth whether Wi-Fi is enabled and reports the answer through
 * resultCallback. execute sends the request through the source's Bluetooth manager and, in the
 * reply callback, logs the call with its duration before deciding the outcome. A transport error
 * is passed on as a failure. A JSON payload is tried first as an error response, then as a Wi-Fi
 * status response handed to mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetWifiStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class IsWifiEnabledBapiRequest(
    private val source: BaseBluetoothDataSource,
    private val deviceName: String,
    private val bapi: String,
    private val startRequestTime: Long,
    private val resultCallback: (PrivorioResult<*, *>) -> Unit,
    private val mapFunction: (GetWifiStatusResponse) -> Any?
) {

    fun execute() {
        source.bluetoothManager.sendWaitingReadResult(
            deviceName, bapi
        ) {
            source.logBapi(
                deviceName,
                System.currentTimeMillis() - startRequestTime,
                bapi,
                source.toSdkBluetoothInternalResult(it)
            )

            // The reply is converted a second time here, so logging and result handling each work
            // from their own conversion of the same reply.
            source.toSdkBluetoothInternalResult(it).fold({ error ->
                resultCallback(failure(error))
            }, { jsonResponse ->
                resultCallback(
                    try {
                        // A payload that parses as an error response is reported as a failure
                        val errorBluetoothResponse = Gson().fromJson(
                            jsonResponse,
                            ErrorBluetoothResponse::class.java
                        )
                        // The device's error code becomes an SDK error; if this parse or reading
                        // the code throws, the catch below treats the payload as a status
                        // response.
                        failure(errorBluetoothResponse.error.code.parseSdkInternalBluetoothError())
                    } catch (e: Exception) {
                        e.doNothing()
                        try {
                            val response = Gson().fromJson(
                                jsonResponse,
                                GetWifiStatusResponse::class.java
                            )
                            // mapFunction returns Any?, so the Success may carry null, and an
                            // exception from mapping falls into the catch below.
                            PrivorioResult.Success(mapFunction(response))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            // Any payload that fits neither the error nor the status shape is
                            // reported only as Unknown, with the message logged as a warning.
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                )
            })
        }
    }
}

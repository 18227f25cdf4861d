/*
 * Sends a set-IP-mode request over Bluetooth to one device and reports the outcome through
 * resultCallback. execute passes the request to the source's Bluetooth manager, and the reply
 * callback first logs the call with its duration. A transport error becomes a failure directly.
 * Otherwise the JSON payload is tried as an error response and, failing that, as a
 * SetIpModeResponse whose mapped value is returned as Success.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetIpModeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class SetIpModeBapiRequest(
    private val source: BaseBluetoothDataSource,
    private val deviceName: String,
    private val bapi: String,
    private val startRequestTime: Long,
    private val resultCallback: (PrivorioResult<*, *>) -> Unit,
    private val mapFunction: (SetIpModeResponse) -> Any?
) {

    fun execute() {
        source.bluetoothManager.sendWaitingReadResult(
            deviceName, bapi
        ) {
            // The duration logged is measured from startRequestTime, so a caller passing a stale
            // start time inflates it.
            source.logBapi(
                deviceName,
                System.currentTimeMillis() - startRequestTime,
                bapi,
                source.toSdkBluetoothInternalResult(it)
            )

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
                        // An error payload takes precedence over a normal reply; when this parse
                        // or reading error.code throws, the catch falls back to parsing
                        // SetIpModeResponse.
                        failure(errorBluetoothResponse.error.code.parseSdkInternalBluetoothError())
                    } catch (e: Exception) {
                        e.doNothing()
                        try {
                            val response = Gson().fromJson(
                                jsonResponse,
                                SetIpModeResponse::class.java
                            )
                            // Whatever mapFunction returns, including null, is wrapped as Success,
                            // and a throw during mapping is caught below.
                            PrivorioResult.Success(mapFunction(response))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            // Parse and mapping failures both collapse into this single Unknown
                            // error, keeping only the message in the log.
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                )
            })
        }
    }
}

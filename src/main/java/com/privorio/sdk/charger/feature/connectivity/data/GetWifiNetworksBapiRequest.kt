/*
 * Sends a Wi-Fi network query over Bluetooth to one device and turns the reply into a result for
 * the caller. execute hands the request to the source's Bluetooth manager. When the reply arrives,
 * it logs the call with its elapsed time, then either forwards the transport error or parses the
 * JSON payload. The payload is read first as an error response and, only if that throws, as a
 * network list passed through mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetWifiNetworksResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioWifiNetwork
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class GetWifiNetworksBapiRequest(
    private val source: BaseBluetoothDataSource,
    private val deviceName: String,
    private val bapi: String,
    private val startRequestTime: Long,
    private val resultCallback: (PrivorioResult<*, *>) -> Unit,
    private val mapFunction: (GetWifiNetworksResponse) -> List<PrivorioWifiNetwork>
) {

    fun execute() {
        source.bluetoothManager.sendWaitingReadResult(
            deviceName, bapi
        ) {
            // Elapsed time is the current clock minus startRequestTime: a request started at 1000
            // and answered at 1250 logs 250.
            source.logBapi(
                deviceName,
                System.currentTimeMillis() - startRequestTime,
                bapi,
                source.toSdkBluetoothInternalResult(it)
            )

            // Transport errors skip JSON parsing and reach the caller as a failure; each branch
            // calls resultCallback exactly once.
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
                        failure(errorBluetoothResponse.error.code.parseSdkInternalBluetoothError())
                    } catch (e: Exception) {
                        // The first parse's exception is discarded, because it only signals that
                        // the payload is not an error response.
                        e.doNothing()
                        try {
                            val response = Gson().fromJson(
                                jsonResponse,
                                GetWifiNetworksResponse::class.java
                            )
                            // mapFunction runs inside this try, so an exception thrown while
                            // mapping also ends as an Unknown failure.
                            PrivorioResult.Success(mapFunction(response))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                )
            })
        }
    }
}

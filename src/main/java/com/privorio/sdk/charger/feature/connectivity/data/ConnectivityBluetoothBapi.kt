/*
 * Turns raw Bluetooth replies to two connectivity queries, network status and proxy mode, into
 * typed results delivered through a callback. Each function sends the request string through the
 * data source's Bluetooth manager and logs the round trip with its elapsed time. It then
 * classifies the reply: a transport failure is forwarded as is, while a text reply is decoded
 * first as an error payload and only then as the expected response, which the caller-supplied map
 * function converts.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetNetworksStatusResponse
import com.privorio.sdk.internal.bapi.response.GetProxyModeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.sdk.model.PrivorioProxyConfig
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

/**
 * startRequestTime is subtracted from System.currentTimeMillis, so it must be a millisecond
 * timestamp taken when the request began; a start of 1000 and a reply at 1250 logs 250.
 */
internal fun handleNetworksStatusBapi(
    dataSource: BaseBluetoothDataSource,
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    callback: (PrivorioResult<*, *>) -> Unit,
    mapFunction: (GetNetworksStatusResponse) -> List<PrivorioNetworkStatus>
) {
    // Everything below runs inside the read-result lambda, so the callback is only invoked once a
    // result is handed back to it, never directly from this function's body.
    dataSource.bluetoothManager.sendWaitingReadResult(deviceName, bapi) { innerResult ->
        dataSource.logBapi(
            deviceName,
            (System.currentTimeMillis() - startRequestTime),
            bapi,
            dataSource.toSdkBluetoothInternalResult(innerResult)
        )
        dataSource.toSdkBluetoothInternalResult(innerResult).fold(
            { error ->
                callback(failure(error))
            },
            { response ->
                // An error payload is tried first; anything else is mapped as a regular response.
                val result: PrivorioResult<*, *> = try {
                    // Reading error.code has to succeed for this branch; if decoding or that
                    // access throws, control falls through to the regular mapping.
                    failure(
                        parseSdkInternalBluetoothError(
                            BapiUtils.fromJson<ErrorBluetoothResponse>(response).error.code
                        )
                    )
                } catch (e: Exception) {
                    doNothing(e)
                    // Any exception here, whether from decoding or from mapFunction, is reported
                    // as SdkInternalBluetoothError.Unknown, with only its message logged as a
                    // warning.
                    try {
                        PrivorioResult.Success(
                            BapiUtils.fromJson<GetNetworksStatusResponse>(response)
                                .let(mapFunction)
                        )
                    } catch (e: Exception) {
                        PrivorioLog.warning(e.message.toString())
                        failure(SdkInternalBluetoothError.Unknown())
                    }
                }
                // Every path through the success branch reaches this single call, so the callback
                // gets exactly one result per reply.
                callback(result)
            }
        )
    }
}

/**
 * Same flow as handleNetworksStatusBapi, except that the reply is decoded as GetProxyModeResponse
 * and mapped to one PrivorioProxyConfig; keep the decode order in step between the two.
 */
internal fun handleProxyModeBapi(
    dataSource: BaseBluetoothDataSource,
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    callback: (PrivorioResult<*, *>) -> Unit,
    mapFunction: (GetProxyModeResponse) -> PrivorioProxyConfig
) {
    dataSource.bluetoothManager.sendWaitingReadResult(deviceName, bapi) { innerResult ->
        dataSource.logBapi(
            deviceName,
            (System.currentTimeMillis() - startRequestTime),
            bapi,
            dataSource.toSdkBluetoothInternalResult(innerResult)
        )
        dataSource.toSdkBluetoothInternalResult(innerResult).fold(
            { error ->
                callback(failure(error))
            },
            { response ->
                // An error payload is tried first; anything else is mapped as a regular response.
                val result: PrivorioResult<*, *> = try {
                    failure(
                        parseSdkInternalBluetoothError(
                            BapiUtils.fromJson<ErrorBluetoothResponse>(response).error.code
                        )
                    )
                } catch (e: Exception) {
                    doNothing(e)
                    try {
                        PrivorioResult.Success(
                            BapiUtils.fromJson<GetProxyModeResponse>(response)
                                .let(mapFunction)
                        )
                    } catch (e: Exception) {
                        PrivorioLog.warning(e.message.toString())
                        failure(SdkInternalBluetoothError.Unknown())
                    }
                }
                callback(result)
            }
        )
    }
}

/*
 * Sends a dynamic grid code logs command over Bluetooth and waits for the read result. When the
 * reply arrives, it logs the round trip with the command. It then folds the converted result,
 * sending errors to DynamicGridCodeLogsFailureHandler and success to
 * DynamicGridCodeLogsJsonHandler. Both handlers are given the caller's response callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogSizeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.sendDynamicGridCodeLogsRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (GetDynamicGridCodeLogSizeResponse) -> Unit,
    response: (PrivorioResult<SdkInternalError, Any>) -> Unit,
) = bluetoothManager.sendWaitingReadResult(
    deviceName,
    bapi,
) { result ->
    val endRequestTime = System.currentTimeMillis()
    // The start time comes from the caller, so a start of 1000 ms and a reply at 1250 ms logs 250
    // ms.
    val elapsedRequestTime = endRequestTime - startRequestTime
    logBapi(
        deviceName,
        elapsedRequestTime,
        bapi,
        toSdkBluetoothInternalResult(result),
    )
    toSdkBluetoothInternalResult(result).fold(
        DynamicGridCodeLogsFailureHandler(response),
        DynamicGridCodeLogsJsonHandler(this, mapFunction, response)
    )
}

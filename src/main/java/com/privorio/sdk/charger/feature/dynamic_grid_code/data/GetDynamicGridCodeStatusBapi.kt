/*
 * Sends a get-status command to the named device over Bluetooth, waits for the reply, logs its
 * timing and routes the outcome to a handler that reports through the result callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal suspend fun BaseBluetoothDataSource.getDynamicGridCodeStatusBapi(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, Any>) -> Unit,
    mapFunction: (response: GetDynamicGridCodeStatusResponse) -> Any
) {
    // All handling happens in this reply callback, and the duration is logged before the outcome
    // is routed, so the log entry always precedes delivery of the result.
    bluetoothManager.sendWaitingReadResult(deviceName, bapi) { eitherResult ->
        // Logs the elapsed time since the request was issued
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            eitherResult.toSdkBluetoothInternalResult()
        )

        // A transport error goes to DynamicGridCodeStatusErrorHandler. A received payload goes to
        // DynamicGridCodeStatusResponseHandler together with this data source and mapFunction.
        eitherResult.toSdkBluetoothInternalResult().fold(
            {
                DynamicGridCodeStatusErrorHandler(result).invoke(it)
            },
            {
                DynamicGridCodeStatusResponseHandler(this, result, mapFunction).invoke(it)
            }
        )
    }
}

/*
 * Sends a dynamic grid code log detail command to a named charger over Bluetooth and waits for the
 * read result. It logs the elapsed time of the exchange and then routes the reply to either the
 * failure handler or the JSON handler.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogDetailResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal suspend fun BaseBluetoothDataSource.sendDynamicGridCodeLogDetailRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, Any?>) -> Unit,
    mapFunction: (GetDynamicGridCodeLogDetailResponse) -> Any?
) {
    this.bluetoothManager.sendWaitingReadResult(deviceName, bapi) {
        // Elapsed time counts from the caller's startRequestTime, so a request started at 1000 ms
        // and answered at 1250 ms logs 250.
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            it.toSdkBluetoothInternalResult()
        )
        it.toSdkBluetoothInternalResult()
            .fold(
                DynamicGridCodeLogDetailFailureHandler(result),
                DynamicGridCodeLogDetailJsonHandler(this, result, mapFunction)
            )
    }
}

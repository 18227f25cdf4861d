/*
 * Sends the dynamic grid code log command to a named charger over Bluetooth and waits for the read
 * result. The reply is timed, logged and then folded into DynamicGridCodeLogErrorHandler or
 * DynamicGridCodeLogResponseHandler. Both handlers share the same dataSource, response callback
 * and maxSize.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

/**
 * Sends a request to obtain the dynamic grid code logs
 */
internal suspend fun BaseBluetoothDataSource.sendDynamicGridCodeLogRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (GetDynamicGridCodeLogResponse) -> Boolean,
    dataSource: DynamicGridCodeBluetoothDataSource,
    response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit,
    maxSize: Int
) {
    this.bluetoothManager.sendWaitingReadResult(deviceName, bapi) {
        // Duration is the current time minus startRequestTime, in milliseconds.
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            it.toSdkBluetoothInternalResult()
        )
        // Only the response handler also gets mapFunction and this source. The error handler gets
        // dataSource, response and maxSize.
        it.toSdkBluetoothInternalResult()
            .fold(
                DynamicGridCodeLogErrorHandler(dataSource, response, maxSize),
                DynamicGridCodeLogResponseHandler(this, mapFunction, dataSource, response, maxSize),
            )
    }
}

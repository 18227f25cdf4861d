package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.requestDynamicGridCodeAlerts(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (Any?) -> Any?,
    response: (Any?) -> Unit
) {
    // The result is logged before it is handled, so the log entry is written even if a handler
    // throws.
    bluetoothManager.sendWaitingReadResult(
        deviceName,
        bapi
    ) { bapiResult ->
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            bapiResult.toSdkBluetoothInternalResult()
        )
        // Failures go to the error handler and successful JSON goes to the response handler, which
        // reuses this data source and passes every outcome to response.
        bapiResult.toSdkBluetoothInternalResult()
            .fold(
                GetDynamicGridCodeAlertsErrorHandler(response = response),
                GetDynamicGridCodeAlertsResponseHandler(
                    baseBluetoothDataSource = this,
                    mapFunction = mapFunction,
                    response = response
                )
            )
    }
}

/*
 * Sends a dynamic grid code alerts command over Bluetooth and waits for the reply, logging the
 * time elapsed since startRequestTime. The outcome is then routed: a transport failure goes to
 * DynamicGridCodeAlertsFailureCallback, and a JSON reply goes to
 * DynamicGridCodeAlertsJsonCallback. Both callbacks receive the caller's response callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertSizeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.requestDynamicGridCodeAlerts(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (GetDynamicGridCodeAlertSizeResponse) -> Unit,
    response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
) {
    // The elapsed time logged below counts from startRequestTime, so callers should capture it
    // before calling this function.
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
        // The raw result is converted a second time here, separate from the conversion used for
        // logging. fold runs the first callback on failure and the second on success.
        bapiResult.toSdkBluetoothInternalResult()
            .fold(
                DynamicGridCodeAlertsFailureCallback(response = response),
                DynamicGridCodeAlertsJsonCallback(
                    source = this,
                    mapFunction = mapFunction,
                    response = response
                )
            )
    }
}

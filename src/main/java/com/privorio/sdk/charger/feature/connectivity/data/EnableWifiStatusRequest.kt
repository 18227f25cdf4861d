/*
 * Sends a wifi-status BAPI command to the named device over Bluetooth and waits for the reply. The
 * reply is logged, then handed to the failure or response handler, so the caller's result callback
 * gets one typed outcome.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.SetWifiStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal fun <T> BaseBluetoothDataSource.enableWifiStatusRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, T>) -> Unit,
    mapFunction: (SetWifiStatusResponse) -> T
) {
    bluetoothManager.sendWaitingReadResult(
        deviceName,
        bapi
    ) {
        // Logged latency is now minus the caller's startRequestTime; a start of 1000 and a reply
        // at 1250 logs 250 ms.
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(it))
        toSdkBluetoothInternalResult(it).fold(
            EnableWifiStatusFailureHandler(result),
            EnableWifiStatusResponseHandler(this@enableWifiStatusRequest, result, mapFunction)
        )
    }
}

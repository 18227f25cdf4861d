/*
 * Sends an IP-mode BAPI query to the named device over Bluetooth and waits for its reply. The
 * elapsed time since startRequestTime is logged, then fold routes the reply to the failure or
 * response handler.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetIpModeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal fun <T> BaseBluetoothDataSource.getIpModeRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    result: (PrivorioResult<SdkInternalError, T>) -> Unit,
    mapFunction: (GetIpModeResponse) -> T
) {
    bluetoothManager.sendWaitingReadResult(
        deviceName,
        bapi
    ) {
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(it))
        // The failure branch receives an SdkInternalError and the success branch the reply's JSON
        // string, each ending in one call to result.
        toSdkBluetoothInternalResult(it).fold(
            GetIpModeFailureHandler(result),
            GetIpModeResponseHandler(this@getIpModeRequest, result, mapFunction)
        )
    }
}

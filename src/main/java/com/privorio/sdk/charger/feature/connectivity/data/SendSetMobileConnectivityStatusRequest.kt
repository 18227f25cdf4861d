/*
 * Sends a set-mobile-connectivity-status command to the named device over Bluetooth and reports
 * the outcome through onResult once the reply is read. The duration is logged from
 * startRequestTime, which must come from System.currentTimeMillis for the difference to be in
 * milliseconds.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.SetMobileConnectivityStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

/**
 * Sends the request over Bluetooth, logs its duration and passes the parsed result to [onResult].
 */
internal fun sendSetMobileConnectivityStatusRequest(source: BaseBluetoothDataSource, deviceName: String, bapi: String, startRequestTime: Long, onResult: (PrivorioResult<*, *>) -> Unit, mapFunction: (SetMobileConnectivityStatusResponse) -> Any?) {
    source.bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResultError ->
        source.logBapi(
            deviceName,
            (System.currentTimeMillis() - startRequestTime),
            bapi,
            source.toSdkBluetoothInternalResult(bluetoothResultError),
        )
        // fold routes an SdkInternalError to the error callback and the raw JSON reply to the
        // response callback, and both of them end in onResult.
        source.toSdkBluetoothInternalResult(bluetoothResultError).fold(SetMobileConnectivityStatusErrorCallback(onResult), SetMobileConnectivityStatusResponseCallback(source, onResult, mapFunction))
    }
}

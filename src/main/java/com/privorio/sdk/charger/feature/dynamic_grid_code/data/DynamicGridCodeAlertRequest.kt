/*
 * Sends one alert-read command over Bluetooth and routes its single reply. Nothing is sent until
 * run is called. The reply callback logs the elapsed time, converts the raw result, and hands a
 * failure to DynamicGridCodeAlertFailureCallback or a success to
 * DynamicGridCodeAlertResponseCallback, both sharing dataSource, response and maxSize.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class DynamicGridCodeAlertRequest(
    private val source: BaseBluetoothDataSource,
    private val deviceName: String,
    private val bapi: String,
    private val startRequestTime: Long,
    private val mapFunction: (GetDynamicGridCodeAlertResponse) -> Boolean,
    private val dataSource: DynamicGridCodeBluetoothDataSource,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit,
    private val maxSize: Int
)
{
    fun run() {
        // Elapsed time is measured from startRequestTime, so a start at 1000 ms and a reply at
        // 1250 ms logs 250.
        source.bluetoothManager.sendWaitingReadResult(deviceName, bapi) { result ->
            source.logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, source.toSdkBluetoothInternalResult(result))

            // toSdkBluetoothInternalResult runs a second time here, apart from the call made for
            // logBapi's argument.
            source.toSdkBluetoothInternalResult(result).fold(
                DynamicGridCodeAlertFailureCallback(dataSource, response, maxSize),
                DynamicGridCodeAlertResponseCallback(source, mapFunction, dataSource, response, maxSize)
            )
        }
    }
}

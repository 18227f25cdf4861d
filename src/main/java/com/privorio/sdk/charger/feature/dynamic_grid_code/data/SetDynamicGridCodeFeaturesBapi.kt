/*
 * Sends a set-features command to the named device over Bluetooth. Once the reply arrives, it logs
 * the elapsed time and hands the outcome to FeatureFailureHandler or FeatureResponseHandler, which
 * report through the response callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeFeaturesResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal suspend fun BaseBluetoothDataSource.setDynamicGridCodeFeaturesBapi(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (response: SetDynamicGridCodeFeaturesResponse) -> PrivorioDynamicGridCodeFeatureResult?,
    response: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) {
    bluetoothManager.sendWaitingReadResult(deviceName, bapi) { eitherResult ->
        // Logs the elapsed time since the request was issued
        logBapi(
            deviceName,
            System.currentTimeMillis() - startRequestTime,
            bapi,
            eitherResult.toSdkBluetoothInternalResult()
        )

        // A transport-level error goes to FeatureFailureHandler. A received JSON string goes to
        // FeatureResponseHandler, which also checks whether that text is itself an error payload
        // before mapping it.
        eitherResult.toSdkBluetoothInternalResult().fold(
            {
                FeatureFailureHandler(response).invoke(it)
            },
            {
                FeatureResponseHandler(this, mapFunction, response).invoke(it)
            }
        )
    }
}

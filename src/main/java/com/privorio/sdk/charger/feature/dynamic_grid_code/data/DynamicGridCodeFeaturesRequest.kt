/*
 * Requests the dynamic grid code features over Bluetooth, logs the elapsed time, and hands the
 * outcome to resultCallback as a PrivorioResult. A transport failure is forwarded as a failure. A
 * JSON reply is first tried as an error body; only if that attempt throws is it parsed as a
 * features response and passed through mapFunction. Both the callback and the mapper are typed
 * Any?, so callers must cast the value they receive.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeFeaturesResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal fun BaseBluetoothDataSource.requestDynamicGridCodeFeatures(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    resultCallback: (Any?) -> Unit,
    mapFunction: (Any?) -> Any?,
) {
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
        bapiResult.toSdkBluetoothInternalResult().fold(
            {
                // it is the internal error, rewrapped with failure() so that resultCallback always
                // receives a result rather than a raw error.
                resultCallback(it.failure())
            },
            { jsonResponse ->
                resultCallback(
                    try {
                        // If the reply parses as an error body, its code becomes the failure. Any
                        // exception from this parse or from reading error.code sends control to
                        // the features branch, so a features reply reaches mapFunction only by
                        // failing here first.
                        BapiUtils.fromJson<ErrorBluetoothResponse>(jsonResponse)
                            .error.code.parseSdkInternalBluetoothError().failure()
                    } catch (e: Exception) {
                        doNothing(e)
                        try {
                            PrivorioResult.Success(
                                mapFunction.invoke(
                                    BapiUtils.fromJson<GetDynamicGridCodeFeaturesResponse>(
                                        jsonResponse
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            // A reply that is neither an error body nor a parsable features
                            // response, or a mapFunction that throws, is logged and reported as an
                            // Unknown Bluetooth error.
                            PrivorioLog.warning(e.message.toString())
                            SdkInternalBluetoothError.Unknown().failure()
                        }
                    }
                )
            }
        )
    }
}

/*
 * Sends a dynamic grid code regulations command over Bluetooth and turns the reply into a list of
 * regulations for the caller. The request function logs the round trip, then folds the converted
 * result. Transport errors go to DynamicGridCodeErrorHandler and raw JSON goes to
 * DynamicGridCodeRegulationsResponseHandler. Both handlers end by calling the same response
 * callback, with either a failure or a non-null list.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeRegulationsResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal fun BaseBluetoothDataSource.sendDynamicGridCodeRegulationsRequest(
    deviceName: String,
    bapi: String,
    startRequestTime: Long,
    mapFunction: (GetDynamicGridCodeRegulationsResponse) -> List<PrivorioDynamicGridCodeRegulation>?,
    response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit,
) = bluetoothManager.sendWaitingReadResult(
    deviceName,
    bapi,
) { result ->
    val endRequestTime = System.currentTimeMillis()
    val elapsedRequestTime = endRequestTime - startRequestTime
    logBapi(
        deviceName,
        elapsedRequestTime,
        bapi,
        toSdkBluetoothInternalResult(result),
    )
    toSdkBluetoothInternalResult(result).fold(
        DynamicGridCodeErrorHandler(response),
        DynamicGridCodeRegulationsResponseHandler(this, mapFunction, response)
    )
}

internal class DynamicGridCodeErrorHandler(
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit,
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        // The error goes through the same fold as a parsed response
        val result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>?> = error.failure()
        // Because result is built from error.failure(), only the failure branch runs here, and
        // response receives the original error.
        result.fold(
            { response(it.failure()) },
            { list ->
                if (list != null) response(list.success())
                else response(emptyList<PrivorioDynamicGridCodeRegulation>().success())
            }
        )
    }
}

/**
 * Decides whether a JSON reply is a device error or a regulations payload, and calls response once
 * per reply.
 */
internal class DynamicGridCodeRegulationsResponseHandler(
    private val source: BaseBluetoothDataSource,
    private val mapFunction: (GetDynamicGridCodeRegulationsResponse) -> List<PrivorioDynamicGridCodeRegulation>?,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit,
) : (String) -> Unit {

    override fun invoke(jsonResponse: String) {
        // The error shape is tried first. If it parses and its code can be read, the reply is
        // reported as the parsed Bluetooth error.
        val result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>?> = try {
            Gson().fromJson(
                jsonResponse,
                ErrorBluetoothResponse::class.java
            ).error.code.parseSdkInternalBluetoothError().failure()
        } catch (e: Exception) {
            // Reaching here means the body could not be read as an error, so the exception is
            // dropped and the payload parse is tried.
            doNothing(e)
            try {
                PrivorioResult.Success(
                    Gson()
                        .fromJson(
                            jsonResponse,
                            GetDynamicGridCodeRegulationsResponse::class.java
                        )
                        .let { mapFunction(it) }
                )
            } catch (e: Exception) {
                // Any exception from the payload parse or from mapFunction ends here: the message
                // is logged and the caller gets Unknown.
                PrivorioLog.warning(e.message.toString())
                SdkInternalBluetoothError.Unknown().failure()
            }
        }
        // A null from mapFunction is not treated as an error: it becomes Success(emptyList()), so
        // callers never receive a null list.
        result.fold(
            { response(it.failure()) },
            { list ->
                if (list != null) response(list.success())
                else response(emptyList<PrivorioDynamicGridCodeRegulation>().success())
            }
        )
    }
}

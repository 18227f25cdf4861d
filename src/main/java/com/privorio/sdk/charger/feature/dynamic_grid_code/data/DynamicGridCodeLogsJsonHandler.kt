/*
 * Decides the outcome of the JSON text answering a dynamic grid code log size request. The text is
 * tried with Gson as an error response and, if that fails, as a size response given to
 * mapFunction. Because mapFunction returns Unit, a success carries no data. Failures and successes
 * then go to different places.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogSizeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class DynamicGridCodeLogsJsonHandler(
    private val source: BaseBluetoothDataSource,
    private val mapFunction: (GetDynamicGridCodeLogSizeResponse) -> Unit,
    private val response: (PrivorioResult<SdkInternalError, Any>) -> Unit
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // An error response is tried first; otherwise the payload is mapped as a size response
        val resultResponse = try {
            failure(
                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                    .parseSdkInternalBluetoothError()
            )
        } catch (ex: Exception) {
            // Exceptions from the error parse are discarded, so parsing continues with the size
            // shape.
            ex.doNothing()
            try {
                PrivorioResult.Success(
                    mapFunction(Gson().fromJson(
                        jsonResponse,
                        GetDynamicGridCodeLogSizeResponse::class.java
                    )))
            } catch (ex: Exception) {
                // Any exception from Gson or inside mapFunction is logged by its message and
                // turned into an unknown Bluetooth error.
                PrivorioLog.warning(ex.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        // Only failures call response from here. A success is handed to
        // DynamicGridCodeLogsCompletion instead.
        resultResponse.fold(
            { error -> response(failure(error)) },
            DynamicGridCodeLogsCompletion
        )
    }
}

/*
 * Turns the JSON text the charger returns for a dynamic grid code log detail request into a single
 * result. The text is parsed with Gson at most twice, first as an error response and then as a
 * detail response that mapFunction converts. Whichever stage decides the outcome, result is called
 * exactly once per invocation.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogDetailResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeLogDetailJsonHandler(
    private val source: BaseBluetoothDataSource,
    private val result: (PrivorioResult<SdkInternalError, Any?>) -> Unit,
    private val mapFunction: (GetDynamicGridCodeLogDetailResponse) -> Any?
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // An error response is tried first; otherwise the payload is mapped as a detail response
        val resultResponse = try {
            // If an error code can be read, it becomes a failure through
            // parseSdkInternalBluetoothError, even when the text also carries detail fields.
            failure(
                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                    .parseSdkInternalBluetoothError()
            )
        } catch (ex: Exception) {
            // Any exception thrown while reading the error shape is dropped, so control moves on
            // to the detail parse.
            ex.doNothing()
            try {
                PrivorioResult.Success(
                    mapFunction(
                        Gson().fromJson(
                            jsonResponse,
                            GetDynamicGridCodeLogDetailResponse::class.java
                        )
                    )
                )
            } catch (ex: Exception) {
                // A failure in Gson or in mapFunction is logged, with a null message printed as
                // "null", and is reported as an unknown Bluetooth error.
                PrivorioLog.warning(ex.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        result(resultResponse)
    }
}

/*
 * Handles the JSON text of the reply to the alert-count request. Like
 * DynamicGridCodeAlertResponseCallback, it tries an error payload first, then parses
 * GetDynamicGridCodeAlertSizeResponse and passes it to mapFunction. Unlike that callback, it sends
 * a failure to response directly instead of through dataSource.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertSizeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class DynamicGridCodeAlertsJsonCallback(
    private val source: BaseBluetoothDataSource,
    private val mapFunction: (GetDynamicGridCodeAlertSizeResponse) -> Unit,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
): (String) -> Unit
{
    override fun invoke(jsonResponse: String)
    {
        // An error payload is tried first; if it does not parse, the regular response is mapped
        val resultSdkInternalBluetoothError: PrivorioResult<SdkInternalError, Unit> = try {
            // An error payload becomes a failure whose error comes from
            // parseSdkInternalBluetoothError applied to its code.
            failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError())
        } catch (e: Exception) {
            doNothing(e)
            try {
                // mapFunction runs inside this try, so any exception it throws is also caught
                // below and reported as Unknown.
                PrivorioResult.Success(
                    mapFunction.invoke(Gson().fromJson(jsonResponse, GetDynamicGridCodeAlertSizeResponse::class.java))
                )
            } catch (e: Exception) {
                // The exception message is logged as a warning; a null message is logged as the
                // text null.
                PrivorioLog.warning(e.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }

        // Failures, including Unknown from a bad payload, go straight to response. A success needs
        // nothing more: mapFunction has already started the alert reads, which answer response.
        resultSdkInternalBluetoothError.fold(
            {
                // The error is wrapped again so its type matches the alert-list result that
                // response expects.
                response(failure(it))
            },
            DynamicGridCodeAlertsNoOp
        )
    }
}

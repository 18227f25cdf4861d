/*
 * Turns the JSON text of one successful alert-read reply into a result for
 * handleDynamicGridColeAlertResult. The text is parsed at most twice: first as
 * ErrorBluetoothResponse, then as GetDynamicGridCodeAlertResponse passed to mapFunction. Every
 * outcome, whether an error code, a mapped success or unparseable text, ends in one call to the
 * shared handler.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeAlertResponseCallback(
    private val source: BaseBluetoothDataSource,
    private val mapFunction: (GetDynamicGridCodeAlertResponse) -> Boolean,
    private val dataSource: DynamicGridCodeBluetoothDataSource,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit,
    private val maxSize: Int
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // An error payload is tried first; if it does not parse, the regular response is mapped
        val resultSdkInternalBluetoothError = try {
            // This succeeds only when both parsing and reading error.code complete;
            // parseSdkInternalBluetoothError turns the code into a Bluetooth error.
            failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError())
        } catch (e: Exception) {
            // The exception from the error attempt is dropped without logging, so a normal reply
            // that fails this attempt leaves no trace.
            doNothing(e)
            try {
                val succeed = mapFunction.invoke(
                    Gson().fromJson(
                        jsonResponse,
                        GetDynamicGridCodeAlertResponse::class.java
                    )
                )
                // The Boolean returned by mapFunction becomes the success value.
                PrivorioResult.Success(
                    succeed
                )
            } catch (e: Exception) {
                // A reply that fits neither shape is logged and reported as Unknown instead of
                // throwing out of the Bluetooth callback.
                PrivorioLog.warning(e.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }

        dataSource.handleDynamicGridColeAlertResult(resultSdkInternalBluetoothError, response, maxSize)
    }
}

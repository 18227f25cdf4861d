/*
 * Turns the JSON text of a wifi-status reply into a typed result. invoke tries the text as an
 * error reply, then as a SetWifiStatusResponse run through the caller's mapFunction, and hands one
 * result to onResult.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetWifiStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class EnableWifiStatusResponseHandler<T>(
    private val dataSource: BaseBluetoothDataSource,
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit,
    private val mapFunction: (SetWifiStatusResponse) -> T
) : (String) -> Unit {

    override fun invoke(jsonResponse: String) {
        // The reply is first read as an error reply; if that fails it is mapped as a regular response
        val result: PrivorioResult<SdkInternalError, T> = try {
            with(BapiUtils) {
                // Error comes first because Gson ignores unknown fields, so an error reply would
                // often also parse as a SetWifiStatusResponse and be reported as success.
                failure(parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code))
            }
        } catch (exception: Exception) {
            // Malformed JSON or a reply with no error object makes the lookup above throw; the
            // exception is dropped.
            doNothing(exception)
            try {
                with(BapiUtils) {
                    PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, SetWifiStatusResponse::class.java)))
                }
            } catch (exception: Exception) {
                PrivorioLog.warning(exception.message.toString())
                // Reached when the text can't be read as the response or mapFunction throws; the
                // caller sees only a generic Unknown error.
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        // Called outside both try blocks, so an exception thrown by the callback is not turned
        // into an error result.
        onResult(result)
    }
}

/*
 * Maps the JSON text of an IP-mode reply to a typed result: an error code becomes a failure,
 * otherwise the text is parsed as a GetIpModeResponse and passed to the caller's mapFunction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetIpModeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class GetIpModeResponseHandler<T>(
    private val dataSource: BaseBluetoothDataSource,
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit,
    private val mapFunction: (GetIpModeResponse) -> T
) : (String) -> Unit {

    override fun invoke(jsonResponse: String) {
        // The reply is first read as an error reply; if that fails it is mapped as a regular response
        val result: PrivorioResult<SdkInternalError, T> = try {
            with(BapiUtils) {
                // Checking for an error first keeps an error reply from passing as a response,
                // since Gson skips fields a class lacks.
                failure(parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code))
            }
        } catch (exception: Exception) {
            // A body such as {"response": 1} has no error object, so the code lookup above throws
            // and control falls through to the response parse.
            doNothing(exception)
            try {
                with(BapiUtils) {
                    PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetIpModeResponse::class.java)))
                }
            } catch (exception: Exception) {
                PrivorioLog.warning(exception.message.toString())
                // Parse failures and exceptions from mapFunction both end here; only the message
                // is logged and the caller gets Unknown.
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        // Each path above yields exactly one result, so onResult runs once per reply.
        onResult(result)
    }
}

/*
 * Converts the JSON text of a MAC-address reply into a typed result. An error code in the text
 * becomes a failure; otherwise the text is parsed as a GetMacAddressesResponse and mapped by the
 * caller's mapFunction, with onResult receiving the outcome.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetMacAddressesResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class GetMacAddressesResponseHandler<T>(
    private val dataSource: BaseBluetoothDataSource,
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit,
    private val mapFunction: (GetMacAddressesResponse) -> T
) : (String) -> Unit {

    override fun invoke(jsonResponse: String) {
        // The reply is first read as an error reply; if that fails it is mapped as a regular response
        val result: PrivorioResult<SdkInternalError, T> = try {
            with(BapiUtils) {
                // Done before the response parse because Gson ignores unknown fields, so an error
                // reply could otherwise parse as a GetMacAddressesResponse.
                failure(parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code))
            }
        } catch (exception: Exception) {
            // Any exception here, from malformed JSON or a missing error object, is swallowed so
            // the reply can be tried as a response.
            doNothing(exception)
            try {
                with(BapiUtils) {
                    PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetMacAddressesResponse::class.java)))
                }
            } catch (exception: Exception) {
                PrivorioLog.warning(exception.message.toString())
                // Covers bad response JSON and exceptions from mapFunction alike; the cause is
                // only logged.
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        // Called after both try blocks, so exceptions from onResult itself escape invoke.
        onResult(result)
    }
}

/*
 * Handles the success side of a networks status read: the raw JSON is checked against the error
 * response shape first, then decoded and passed to the supplied mapping function, and the outcome
 * goes to the result callback. It pairs with NetworksStatusFailureHandler, which handles the
 * failure side with the same callback type.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetNetworksStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class NetworksStatusSuccessHandler(
    private val dataSource: BaseBluetoothDataSource,
    private val result: (PrivorioResult<SdkInternalError, Any?>) -> Unit,
    private val mapFunction: (GetNetworksStatusResponse) -> Any?
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // A payload that parses as an error response is a failure; otherwise it is mapped as the expected response
        val response: PrivorioResult<SdkInternalError, Any?> = try {
            parseSdkInternalBluetoothError(
                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
            ).failure()
        } catch (e: Exception) {
            // Any exception from the error parse or its code lookup means the payload is treated
            // as a normal networks status reply.
            doNothing(e)
            try {
                val gatewayResponse = Gson().fromJson(jsonResponse, GetNetworksStatusResponse::class.java)
                // The mapped value is typed Any?, so the caller must know what mapFunction
                // returns; a null result is still delivered as a success.
                PrivorioResult.Success(mapFunction(gatewayResponse))
            } catch (e: Exception) {
                PrivorioLog.warning(e.message.toString())
                // Decoding or mapping exceptions are logged and collapse into Unknown.
                SdkInternalBluetoothError.Unknown().failure()
            }
        }
        result(response)
    }
}

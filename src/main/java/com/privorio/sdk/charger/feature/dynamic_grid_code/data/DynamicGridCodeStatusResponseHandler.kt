/*
 * Turns the JSON string from a dynamic grid code status read into a single result for the caller's
 * callback. The body is first read as an error response, and a readable code is reported as the
 * parsed Bluetooth error. Otherwise it is read as a status response and passed through
 * mapFunction, whose value becomes the success.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeStatusResponseHandler(
    private val source: BaseBluetoothDataSource,
    private val result: (PrivorioResult<SdkInternalError, Any>) -> Unit,
    private val mapFunction: (GetDynamicGridCodeStatusResponse) -> (Any),
) : (String) -> Unit {

    override fun invoke(jsonResponse: String) {
        // run gathers the three possible outcomes into one expression, so result is invoked once
        // for each reply.
        result.invoke(kotlin.run {
            try {
                Gson().fromJson(
                    jsonResponse,
                    ErrorBluetoothResponse::class.java
                ).error.code.parseSdkInternalBluetoothError().failure()
            } catch (e: Exception) {
                doNothing(e)
                // Any exception from the error parse is swallowed, since a status payload is
                // expected not to match the error shape.
                try {
                    PrivorioResult.Success(
                        Gson()
                            .fromJson(
                                jsonResponse,
                                GetDynamicGridCodeStatusResponse::class.java
                            )
                            .let { mapFunction(it) }
                    )
                } catch (e: Exception) {
                    // An exception from the status parse or from mapFunction ends here: only its
                    // message is logged, and the caller gets SdkInternalBluetoothError.Unknown.
                    PrivorioLog.warning(e.message.toString())
                    SdkInternalBluetoothError.Unknown().failure()
                }
            }
        })
    }
}

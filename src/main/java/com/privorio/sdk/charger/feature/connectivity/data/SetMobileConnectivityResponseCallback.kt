/*
 * Turns the JSON reply of a set-mobile-connectivity command into one PrivorioResult passed to
 * onResult. The reply is first read as an error body, and only if that throws is it read as the
 * normal response and passed through mapFunction, whose return value becomes the success payload.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetMobileConnectivityResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

/**
 * Response Callback Invoked by the Request Response Processing Chain.
 */
internal class SetMobileConnectivityResponseCallback(private val source: BaseBluetoothDataSource, private val onResult: (PrivorioResult<*, *>) -> Unit, private val mapFunction: (SetMobileConnectivityResponse) -> Any?) : (String) -> Unit {
    @Suppress("TooGenericExceptionCaught") // Catch any parsing error.
    override fun invoke(jsonResponse: String) {
        onResult(
            try {
                // A body with an error object yields a failure built from its code, while a body
                // without one makes this line throw and fall through to the normal parse.
                failure(parseSdkInternalBluetoothError(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code))
            } catch (ignored: Exception) {
                ignored.doNothing()
                try {
                    PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, SetMobileConnectivityResponse::class.java)))
                } catch (parseError: Exception) {
                    PrivorioLog.warning(parseError.message.toString())
                    // A reply that neither parse accepts, or a mapFunction that throws, ends as an
                    // Unknown Bluetooth failure once its message is logged.
                    failure(SdkInternalBluetoothError.Unknown())
                }
            },
        )
    }
}

/*
 * Handles a text reply to a Wi-Fi networks request as a reusable function object. It applies the
 * same two-stage decode used for network status and proxy mode: first as an error payload, then as
 * GetWifiNetworksResponse through the supplied mapper.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetWifiNetworksResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

/**
 * mapFunction may return null, in which case the callback receives a Success holding null rather
 * than a failure.
 */
internal class WifiNetworksResponseHandler(
    private val dataSource: BaseBluetoothDataSource,
    private val callback: (PrivorioResult<*, *>) -> Unit,
    private val mapFunction: (GetWifiNetworksResponse) -> Any?
) : (String) -> Unit {
    override fun invoke(response: String) {
        // An error payload is tried first; anything else is mapped as a regular response.
        val result: PrivorioResult<*, *> = try {
            failure(
                parseSdkInternalBluetoothError(
                    BapiUtils.fromJson<ErrorBluetoothResponse>(response).error.code
                )
            )
        } catch (e: Exception) {
            doNothing(e)
            // Any exception from decoding or from mapFunction becomes
            // SdkInternalBluetoothError.Unknown, with only the exception message logged.
            try {
                PrivorioResult.Success(
                    BapiUtils.fromJson<GetWifiNetworksResponse>(response)
                        .let(mapFunction)
                )
            } catch (e: Exception) {
                PrivorioLog.warning(e.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        // Called exactly once per invoke, whichever branch produced the result.
        callback(result)
    }
}

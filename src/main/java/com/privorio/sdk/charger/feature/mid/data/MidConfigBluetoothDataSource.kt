/*
 * Reads and writes a charger's MID configuration over Bluetooth through the inherited
 * handleBapiAsync helper. Each call passes the charger id, a request, a function mapping the typed
 * response to the public model, and a callback that forwards the outcome unchanged to the caller.
 */
package com.privorio.sdk.charger.feature.mid.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetMidConfigRequest
import com.privorio.sdk.internal.bapi.request.SetMidConfigRequest
import com.privorio.sdk.internal.bapi.response.GetMidConfigResponse
import com.privorio.sdk.internal.bapi.response.SetMidConfigResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.mapper.toMidConfigEntity
import com.privorio.sdk.internal.common.mapper.toPrivorioMidConfig
import com.privorio.sdk.model.PrivorioMidConfig
import com.privorio.wallboxutils.model.PrivorioResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * GlobalScope's context is empty, so the default scope runs on Dispatchers.Default with a fresh
 * Job that CoroutineScope() adds for each instance.
 */
internal class MidConfigBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), MidDataSource {

    override fun getMidConfig(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioMidConfig?>) -> Unit
    ) {
        // A response with no payload maps to a null config rather than an error, which is why the
        // result type is nullable.
        handleBapiAsync(
            chargerId = chargerId,
            request = GetMidConfigRequest(),
            mapFunction = { getMidResponse: GetMidConfigResponse ->
                return@handleBapiAsync getMidResponse.response?.let { localMidConfig ->
                    localMidConfig.toPrivorioMidConfig()
                }
            },
            result = { result ->
            response(result)
        })
    }

    override fun setMidConfig(
        chargerId: Long,
        midConfig: PrivorioMidConfig,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // The response body is discarded, so success carries only Unit.
        handleBapiAsync(
            chargerId = chargerId,
            request = SetMidConfigRequest(midConfig.toMidConfigEntity()),
            mapFunction = { _: SetMidConfigResponse -> return@handleBapiAsync },
            result = { result ->
            response(result)
        })
    }

}

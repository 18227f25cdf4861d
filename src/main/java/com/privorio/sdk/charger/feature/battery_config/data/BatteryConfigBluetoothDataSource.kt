/*
 * Reads and writes a charger's minimum and maximum battery percentage over Bluetooth. Each
 * operation builds a request object and a function that maps the response into an SDK value. It
 * then passes both, with the caller's callback, to the inherited handleBapiAsync, which runs the
 * exchange and reports the result.
 */
package com.privorio.sdk.charger.feature.battery_config.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetBatteryConfigRequest
import com.privorio.sdk.internal.bapi.request.SetBatteryConfigRequest
import com.privorio.sdk.internal.bapi.response.GetBatteryConfigResponse
import com.privorio.sdk.internal.bapi.response.SetBatteryConfigResponse
import com.privorio.sdk.internal.bapi.response.entity.BatteryConfigEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.mapper.BatteryConfigMapper
import com.privorio.sdk.model.PrivorioBatteryConfig
import com.privorio.wallboxutils.model.PrivorioResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * The default scope takes its context from GlobalScope plus Dispatchers.Default, so callers need
 * not supply a scope.
 */
internal class BatteryConfigBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default),
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), BatteryConfigDataSource {

    override fun getBatteryConfig(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioBatteryConfig>) -> Unit) {
        val mapFunction: (GetBatteryConfigResponse) -> PrivorioBatteryConfig? = { getBatteryConfigResponse ->
            getBatteryConfigResponse.response?.let { BatteryConfigMapper.INSTANCE.toPrivorioBatteryConfig(it) }
        }
        // The wrapper applies !! to the mapper's result, so a response whose payload is null
        // raises NullPointerException inside handleBapiAsync rather than yielding null.
        handleBapiAsync(chargerId, GetBatteryConfigRequest(), result = response, mapFunction = { it: GetBatteryConfigResponse -> mapFunction(it)!! })
    }

    override fun setBatteryConfig(
        chargerId: Long,
        batteryConfig: PrivorioBatteryConfig,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A missing payload maps to false, so the caller sees it the same as a negative reply.
        val mapFunction: (SetBatteryConfigResponse) -> Boolean = { setBatteryConfigResponse ->
            setBatteryConfigResponse.response?.isContraBooleanTrueResponse() ?: false
        }
        // Only the two percentage limits are copied from the model into the entity that is sent.
        handleBapiAsync(
            chargerId,
            SetBatteryConfigRequest(
                BatteryConfigEntity(
                    minBatteryPercentage = batteryConfig.minBatteryPercentage,
                    maxBatteryPercentage = batteryConfig.maxBatteryPercentage
                )
            ),
            result = response,
            mapFunction = mapFunction
        )
    }
}

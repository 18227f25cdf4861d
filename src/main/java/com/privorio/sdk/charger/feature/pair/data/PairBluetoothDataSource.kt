package com.privorio.sdk.charger.feature.pair.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.status.data.StatusBluetoothDataSource
import com.privorio.sdk.internal.bapi.request.SetTimeRequest
import com.privorio.sdk.internal.bapi.response.SetTimeResponse
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/** Pairing over Bluetooth: the charger's clock is set, then its status is read into the pair entity. */
internal class PairBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    private val chargerUserDataSource: CacheChargerUserDataSource,
    private val chargerDataSource: CacheChargerDataSource,
    private val userPreferences: CacheUserDataSource
) : BaseBluetoothDataSource(bluetoothManager), PairDataSource {

    private val statusDataSource = StatusBluetoothDataSource(bluetoothManager)

    override fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)?,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        onFinished?.invoke()
        val time = SetTimeRequest((System.currentTimeMillis() / 1000).toString())
        handleBapiAsync<SetTimeRequest, SetTimeResponse, Unit>(chargerId, time, { result ->
            result.fold({ onResponse(failure(it)) }, { readPairEntity(chargerId, onResponse) })
        }) { }
    }

    override fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)?,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) = pair(chargerId, chargerModel, onFinished, onResponse)

    override fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) = readPairEntity(chargerId, onResponse)

    private fun readPairEntity(chargerId: Long, onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit) {
        statusDataSource.getStatus(chargerId, 0) { result ->
            result.fold({ onResponse(failure(it)) }, { status ->
                onResponse(success(PairEntity().apply {
                    isPaired = true
                    isLocked = status.isLocked
                    maxChargingCurrent = status.maxChargingCurrent()
                    maxAvailableCurrent = status.maxAvailableCurrent()
                    this.status = status
                }))
            })
        }
    }
}

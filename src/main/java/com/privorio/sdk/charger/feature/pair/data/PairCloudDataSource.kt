package com.privorio.sdk.charger.feature.pair.data

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.status.data.StatusCloudDataSource
import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/** Pairing through the cloud: the charger's status is read from the API into the pair entity. */
internal class PairCloudDataSource(api: PrivorioApi) : PairDataSource {

    private val statusDataSource = StatusCloudDataSource(api)

    override fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)?,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        onFinished?.invoke()
        readPairEntity(chargerId, onResponse)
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

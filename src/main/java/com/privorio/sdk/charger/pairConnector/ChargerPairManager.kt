/*
 * Declares the contract for pairing with a charger and tracking whether pairing is in place.
 * Callers pass a charger id and model plus callbacks; the public, private and watch variants
 * differ in which callbacks they take, and the last-device variants add a separate onError. The
 * data source can be set, or cleared by passing null.
 */
package com.privorio.sdk.charger.pairConnector

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Pairing operations report through callbacks instead of return values. Each PrivorioResult carries
 * either an SdkInternalError or the value.
 */
interface ChargerPairManager {
    fun setConnectedDataSource(dataSource: FeatureDataSource?)
    fun setNotPaired()
    fun isPairedToCharger(): Boolean
    fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onCount: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    /**
     * onNotPaired defaults to null, so callers may leave it out; it is the only optional callback
     * in this interface.
     */
    fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onNotPaired: (() -> Unit)? = null,
        onCount: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairToLastDevice(
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit,
        onError: (SdkInternalError) -> Unit
    )

    /**
     * Unlike pair, onNotPaired is required here, and pair counts arrive through onPairCount.
     */
    fun checkPairStatusLastDevice(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit,
        onError: (SdkInternalError) -> Unit,
        onNotPaired: () -> Unit,
        onPairCount: (PrivorioResult<SdkInternalError, Int>) -> Unit,
    )

    fun updatePairStatus(status: PairStatus)
}

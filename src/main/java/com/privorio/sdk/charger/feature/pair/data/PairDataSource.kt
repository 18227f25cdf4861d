package com.privorio.sdk.charger.feature.pair.data

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult

/** Pairs the connected charger; the result describes the charger as the pairing found it. */
interface PairDataSource {
    fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)?,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)? = null,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onResponse: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )
}

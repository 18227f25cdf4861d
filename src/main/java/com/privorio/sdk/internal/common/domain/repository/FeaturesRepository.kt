/*
 * Declares how the SDK reaches a charger through a cloud source, a Bluetooth source and a
 * currently connected feature source. It also declares how to connect, pair by three routes
 * (standard, public charge, watch), track the pair state and disconnect. Operations report back
 * through callbacks carrying a PrivorioResult of either an SdkInternalError or a value.
 */
package com.privorio.sdk.internal.common.domain.repository

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult

internal interface FeaturesRepository {

    val cloudDataSource: CloudDataSource

    val bluetoothDataSource: BluetoothDataSource

    val connectedDataSource: FeatureDataSource

    val isPairedToCharger: Boolean

    /**
     * Both identifiers default to null while chargerModel has no default, so a caller omitting
     * them must pass chargerModel and the callbacks by name; onFailure is a separate no-argument
     * path beside onResult.
     */
    fun connect(
        bluetoothName: String? = null,
        chargerId: Long? = null,
        chargerModel: PrivorioChargerModel,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onFailure: () -> Unit
    )

    /**
     * Pairing reports through two callbacks, an Int result via onPaired and a PairEntity via
     * onPairEntity; onCancel may be omitted.
     */
    fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onCancel: (() -> Unit)? = null,
        onPaired: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onPairEntity: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPublicCode: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onResult: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onResult: (PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    )

    fun updatePairStatus(pairStatus: PairStatus)

    fun setNotPaired()

    /**
     * Either identifier may be omitted, matching the optional pair accepted by connect.
     */
    fun disconnect(
        bluetoothName: String? = null,
        chargerId: Long? = null
    )

}

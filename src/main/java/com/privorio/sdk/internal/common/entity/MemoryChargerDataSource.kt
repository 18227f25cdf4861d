/*
 * Builds one charger's mutable state from an optional cached entity, filling gaps with fixed
 * defaults. Names are derived from the charger id, and the admin flag is read from the global SDK
 * manager once, at construction.
 */
package com.privorio.sdk.internal.common.entity

import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity
import com.privorio.sdk.internal.common.extension.toChargerNameFormatted
import com.privorio.sdk.internal.common.extension.toChargerRevision
import com.privorio.sdk.internal.common.extension.toPrivorioBluetoothName
import com.privorio.sdk.model.PrivorioChargerCurrentPhase
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerPlan
import com.privorio.sdk.model.PrivorioChargerRevision
import com.privorio.sdk.model.PrivorioChargerStatus
import com.privorio.sdk.model.PrivorioCurrency
import com.privorio.sdk.model.PrivorioInternetConnectionType

/**
 * Holds an in-memory charger, initialised from an optional ChargerEntity.
 */
internal class MemoryChargerDataSource(
    val chargerId: Long,
    val chargerModel: PrivorioChargerModel,
    bluetoothName: String? = null,
    entity: ChargerEntity? = null
) {
    /**
     * An explicit name wins; otherwise the name is derived from chargerId.
     */
    val bluetoothName: String = bluetoothName ?: chargerId.toPrivorioBluetoothName()
    /**
     * Without a cached name, the name is formatted from chargerId and chargerModel.
     */
    var chargerName: String = entity?.name ?: chargerId.toChargerNameFormatted(chargerModel)

    var chargerGroupId: Long? = entity?.chargerGroupId
    var chargerCountryCode: String? = entity?.countryCode
    var chargerStateCode: String? = entity?.stateCode
    /**
     * Never seeded from the entity, so it stays null until assigned.
     */
    var status: PrivorioChargerStatus? = null
    val currentPhase: PrivorioChargerCurrentPhase? = entity?.currentPhase
    /**
     * Declared val, so with no entity it stays 0 for the object's lifetime.
     */
    val wifiSignal: Int = entity?.wifiSignal ?: 0
    val internetConnectionType: PrivorioInternetConnectionType? = entity?.internetConnectionType
    var energyPrice: Float = entity?.energyPrice ?: 0f
    var currency: PrivorioCurrency? = entity?.energyPriceCurrency
    var currentVersion: String = entity?.currentVersion ?: ""
    var latestVersion: String = entity?.latestVersion ?: ""
    var updateAvailable: Boolean = entity?.updateAvailable ?: false
    /**
     * Both currents fall back to 6 when the entity supplies nothing.
     */
    var maxAvailableCurrent: Int = entity?.maxAvailableCurrent ?: 6
    var maxChargingCurrent: Int = entity?.maxChargingCurrent ?: 6
    var imageUrl: String? = entity?.imageUrl
    var plan: PrivorioChargerPlan? = entity?.plan
    /**
     * These three start at fixed values regardless of the entity: not prepared, no payment id,
     * NOT_PAIRED.
     */
    var isPreparedForPublicCharge: Boolean = false
    var paymentId: Long? = null
    var pairStatus: PairStatus = PairStatus.NOT_PAIRED
    /**
     * Queried once when the object is built; later role changes in the manager are not seen unless
     * this is reassigned.
     */
    var isAdminOrSuperAdmin: Boolean = PrivorioSdkManager.INSTANCE.isAdminOrSuperAdminForCharger(chargerId)
    /**
     * Null when there is no entity or no part number to map.
     */
    var chargerRevision: PrivorioChargerRevision? = entity?.partNumber?.toChargerRevision()

    /**
     * Computed once at construction, after chargerModel is set.
     */
    val isDcCharger: Boolean = isPrivorioDcCharger()

    private fun isPrivorioDcCharger(): Boolean {
        // True only for QUASAR, compared by enum name.
        return chargerModel.name == PrivorioChargerModel.QUASAR.name
    }
}

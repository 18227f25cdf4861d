/*
 * Holds one charger's settings and status as an immutable record of plain values and model enums.
 * Because it is a data class, equals, hashCode and copy() are generated from every constructor
 * property, so two instances with equal fields compare equal.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.privorio.sdk.model.PrivorioChargeType
import com.privorio.sdk.model.PrivorioChargerCurrentPhase
import com.privorio.sdk.model.PrivorioChargerPlan
import com.privorio.sdk.model.PrivorioCurrency
import com.privorio.sdk.model.PrivorioInternetConnectionType

/**
 * Only the nullable properties, such as name, chargerGroupId, currentPhase and plan, may be
 * absent; all others must be supplied. copy(updateAvailable = true) returns a new instance with
 * every other field unchanged.
 */
internal data class ChargerEntity(
    val chargerId: Long,
    val name: String?,
    val chargerGroupId: Long?,
    val countryCode: String?,
    val stateCode: String?,
    val partNumber: String,
    val chargeType: PrivorioChargeType,
    val contractChargingAvailable: Boolean,
    val currentPhase: PrivorioChargerCurrentPhase?,
    val maxChargingCurrent: Int?,
    val maxAvailableCurrent: Int?,
    val energyPrice: Float,
    val energyPriceCurrency: PrivorioCurrency?,
    val isMultiUserCharger: Boolean,
    val autoLockEnabled: Boolean,
    val autoLockTimeInSeconds: Int,
    val midEnabled: Boolean,
    val midSerialNumber: String,
    val midSafetyMargin: Int,
    val midSafetyMarginUnit: Int,
    val userProfileId: Long,
    val userProfileName: String,
    val internetConnectionType: PrivorioInternetConnectionType?,
    val wifiSignal: Int,
    val firmwareVersion: String,
    val softwareVersion: String,
    val currentVersion: String,
    val latestVersion: String,
    val updateAvailable: Boolean,
    val imageUrl: String,
    val plan: PrivorioChargerPlan?,
    val ocppEnabled: Boolean,
    val ocppCentralSystem: String,
    val ocppChargerPoint: String,
    val ocppPassword: String,
    val ocppTlsCertificate: String,
)

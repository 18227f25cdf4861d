/*
 * Gathers a charger's identity, contract, model, state, lock, connectivity, image, version and
 * admin flag into one immutable value.
 */
package com.privorio.sdk.model

data class PrivorioChargerInfo(
    val id: Long,
    val contractId: Long?,
    val contractStatus: PrivorioStatusContract?,
    val name: String,
    val model: PrivorioChargerModel,
    val state: PrivorioChargerState,
    val isLocked: Boolean,
    val currentPhase: PrivorioChargerCurrentPhase?,
    val internetConnectionType: PrivorioInternetConnectionType?,
    val wifiSignal: Int?,
    val imageUrl: String?,
    val versionInfo: PrivorioChargerVersionInfo?,
    val isAdmin: Boolean,
)

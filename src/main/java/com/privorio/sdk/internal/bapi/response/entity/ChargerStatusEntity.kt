/*
 * Gson target for one charger status reading, mapping short JSON keys onto descriptive properties.
 * The first seven properties must be present, while the ones after startTime are nullable and may
 * be left out.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without running its constructor, so the null defaults only help Kotlin
 * callers. Absent nullable keys stay null either way.
 */
internal data class ChargerStatusEntity(
    @SerializedName("L1")
    val l1: Int,
    @SerializedName("L2")
    val l2: Int,
    @SerializedName("L3")
    val l3: Int,
    @SerializedName("st")
    val statusId: Int,
    @SerializedName("cur")
    val current: Int,
    @SerializedName("en")
    val energyConsumption: Int,
    @SerializedName("s")
    val startTime: Long,
    @SerializedName("ps")
    val powerSharingStatus: Int? = null,
    @SerializedName("mid")
    val midStatus: Int? = null,
    @SerializedName("usid")
    val userId: Long? = null,
    @SerializedName("soc")
    val batteryPercentage: Int? = null,
    @SerializedName("ocpp")
    val ocppStatus: Int? = null,
    @SerializedName("cp")
    val chargingPower: Double? = null,
    @SerializedName("gen")
    val greenEnergy: Double? = null
)

/*
 * Gson model for one session record; keys such as "start", "time", "cost" and "range" map to
 * renamed properties, and only energyUnit and currency accept null.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * durationInSeconds holds "time" as received, not end minus start.
 */
data class SessionEntity(
    @SerializedName("start")
    val startInSeconds: Long,
    @SerializedName("end")
    val endInSeconds: Long,
    @SerializedName("energy")
    val energy: Float,
    @SerializedName("energy_unit")
    val energyUnit: String?,
    @SerializedName("time")
    val durationInSeconds: Long,
    @SerializedName("cost")
    val totalCost: Float,
    @SerializedName("currency")
    val currency: CurrencyEntity?,
    @SerializedName("range")
    val chargedRangeInKm: Float,
    @SerializedName("mid_energy")
    val midEnergy: Float,
    @SerializedName("green_energy")
    val greenEnergy: Float,
)

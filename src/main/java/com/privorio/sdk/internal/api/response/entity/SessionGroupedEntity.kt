package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * The totals of the sessions in one interval (a day, month or year) as the cloud sends them; the
 * interval is a date text that starts "yyyy-MM-dd".
 */
data class SessionGroupedEntity(
    @SerializedName("interval")
    val interval: String?,
    @SerializedName("sessions")
    val sessions: Int,
    @SerializedName("time")
    val time: Long,
    @SerializedName("energy")
    val energy: Float,
    @SerializedName("mid_energy")
    val midEnergy: Float,
    @SerializedName("energy_unit")
    val energyUnit: String?,
    @SerializedName("cost")
    val cost: Float,
    @SerializedName("currency")
    val currency: CurrencyEntity?,
    @SerializedName("green_energy")
    val greenEnergy: Float,
)

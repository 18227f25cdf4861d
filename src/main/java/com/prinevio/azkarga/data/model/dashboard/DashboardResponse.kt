/*
 * Maps the dashboard JSON through Gson into consumption, savings, sustainability and
 * recharge-history sections, an optional heat map and home-charging estimates.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Estimates arrive as strings for callers to parse; Gson skips Kotlin defaults here, so
 * estimatedAtHome may still be null.
 */
data class DashboardResponse(
    @SerializedName("consumption")
    val consumption: Consumption,
    @SerializedName("savings")
    val savings: Savings,
    @SerializedName("sustainability")
    val sustainability: Sustainability,
    @SerializedName("rechargesHistory")
    val rechargesHistory: RechargesHistory,
    @SerializedName("heatMap")
    val heatMap: HeatMap?,
    @SerializedName("estimatedAtHome")
    val estimatedAtHome: Boolean? = false,
    @SerializedName("estimatedKMPerYear")
    val estimatedKMPerYear: String?,
    @SerializedName("estimatedRechargedAtHome")
    val estimatedRechargedAtHome: String?,
    @SerializedName("estimatedVehicleConsume")
    val estimatedVehicleConsume: String?,
    @SerializedName("estimatedPriceRechargeAtHome")
    val estimatedPriceRechargeAtHome: String?
)

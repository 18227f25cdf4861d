package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName
import com.prinevio.azkarga.domain.model.MyPrinevioCollective

/**
 * Only totalRecharged and totalCost are non-null. Gson skips Kotlin null checks, so either one
 * reads as 0.0 when missing, while other missing fields or lists stay null rather than empty. The
 * serialized key miPrinevioCollective must match the JSON as spelled.
 */
data class Consumption(
    @SerializedName("totalCostAtHome") val totalCostAtHome: Double?,
    @SerializedName("totalCostInPublic") val totalCostInPublic: Double?,
    @SerializedName("totalRecharged") val totalRecharged: Double,
    @SerializedName("totalCost") val totalCost: Double,
    @SerializedName("totalRechargedAtHome") val totalRechargedAtHome: Double?,
    @SerializedName("totalRechargedInPublic") val totalRechargedInPublic: Double?,
    @SerializedName("energyPeriodInPublic") val energyPeriodInPublic: List<CostPeriod>?,
    @SerializedName("costAverageAtHome") val costAverageAtHome: Double?,
    @SerializedName("costAverageInPublic") val costAverageInPublic: Double?,
    @SerializedName("costPeriodAtHome") val costPeriodAtHome: List<CostPeriod>?,
    @SerializedName("costPeriodInPublic") val costPeriodInPublic: List<CostPeriod>?,
    @SerializedName("energyAverageAtHome") val energyAverageAtHome: Double?,
    @SerializedName("energyAverageInPublic") val energyAverageInPublic: Double?,
    @SerializedName("energyPeriodAtHome") val energyPeriodAtHome: List<CostPeriod>?,
    @SerializedName("miPrinevioCollective") val miPrinevioCollective: MyPrinevioCollective?,
)

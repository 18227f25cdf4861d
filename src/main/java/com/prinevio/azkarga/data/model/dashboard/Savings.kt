/*
 * Carries energy, fuel and saved cost as doubles read by Gson; none is computed here.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class Savings(
    @SerializedName("energyCost")
    val energyCost: Double,
    @SerializedName("fuelCost")
    val fuelCost: Double,
    @SerializedName("savedCost")
    val savedCost: Double
)

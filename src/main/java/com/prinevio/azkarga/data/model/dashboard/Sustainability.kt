/*
 * Holds CO2 and tree savings read from JSON, each as an overall figure plus at-home and in-public
 * parts.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Four of the six JSON keys lack the property's "total" prefix.
 */
data class Sustainability (
    @SerializedName("totalCO2Saved")
    val totalCO2Saved: Double,

    @SerializedName("co2SavedAtHome")
    val totalCO2SavedAtHome: Double,

    @SerializedName("co2SavedInPublic")
    val totalCO2SavedInPublic: Double,

    @SerializedName("totalSavedTree")
    val totalTreeSaved: Int,

    @SerializedName("savedTreeAtHome")
    val totalTreeSavedAtHome: Int,

    @SerializedName("savedTreeInPublic")
    val totalTreeSavedInPublic: Int
)

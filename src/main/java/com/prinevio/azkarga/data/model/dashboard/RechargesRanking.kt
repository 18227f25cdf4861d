/*
 * One heat-map entry, a named point with a value; Serializable because HeatMap, which holds a list
 * of these, is.
 */
package com.prinevio.azkarga.data.model.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RechargesRanking(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("location")
    val location: String,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("value")
    val value: Double
) : Serializable

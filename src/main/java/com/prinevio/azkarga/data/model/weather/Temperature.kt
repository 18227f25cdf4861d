/*
 * Gson maps averaged and record temperature values into this Serializable record, turning
 * snake_case keys like avg_max into camelCase properties.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Temperature(
    @SerializedName("avg")
    val avg: Double,
    @SerializedName("avg_max")
    val avgMax: Double,
    @SerializedName("avg_min")
    val avgMin: Double,
    @SerializedName("record_max")
    val recordMax: Double,
    @SerializedName("record_min")
    val recordMin: Double
) : Serializable

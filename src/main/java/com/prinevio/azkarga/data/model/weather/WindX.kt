/*
 * Wind summary that Gson maps from snake_case keys such as avg_angle and max_gust onto camelCase
 * properties for averages and maxima.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WindX(
    @SerializedName("avg_angle")
    val avgAngle: Double,
    @SerializedName("avg_dir")
    val avgDir: String,
    @SerializedName("avg_speed")
    val avgSpeed: Double,
    @SerializedName("max_gust")
    val maxGust: Double,
    @SerializedName("max_speed")
    val maxSpeed: Double
):Serializable

/*
 * Nests precipitation, temperature and wind summaries, which Gson parses recursively from one JSON
 * object.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Statistics(
    @SerializedName("precipitation")
    val precipitation: PrecipitationX,
    @SerializedName("temperature")
    val temperature: Temperature,
    @SerializedName("wind")
    val wind: WindX
) : Serializable

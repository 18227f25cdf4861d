/*
 * Gson maps the JSON keys avg and probability into this Serializable record, with probability as
 * an Int.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrecipitationX(
    @SerializedName("avg")
    val avg: Double,
    @SerializedName("probability")
    val probability: Int
) : Serializable

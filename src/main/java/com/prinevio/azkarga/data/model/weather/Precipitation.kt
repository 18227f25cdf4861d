/*
 * Gson fills this Serializable record from the JSON keys total and type.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Precipitation(
    @SerializedName("total")
    val total: Double,
    @SerializedName("type")
    val type: String
) : Serializable

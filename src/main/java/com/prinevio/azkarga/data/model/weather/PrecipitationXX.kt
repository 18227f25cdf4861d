/*
 * Gson maps four JSON keys onto this Serializable record: convective and total as doubles,
 * rainspot and type as strings.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrecipitationXX(
    @SerializedName("convective")
    val convective: Double,
    @SerializedName("rainspot")
    val rainspot: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("type")
    val type: String
) : Serializable

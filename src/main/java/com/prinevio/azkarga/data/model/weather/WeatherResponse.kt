/*
 * Gson-mapped weather payload with optional daily and hourly blocks, location, elevation,
 * timezone, units and notices; every field is nullable, so a JSON key that is absent leaves its
 * field null.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WeatherResponse(
    @SerializedName("daily")
    val daily: Daily?,
    @SerializedName("elevation")
    val elevation: Int?,
    @SerializedName("hourly")
    val hourly: Hourly?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("units")
    val units: String?,
    @SerializedName("notices")
    val notices: List<Notice>?
):Serializable

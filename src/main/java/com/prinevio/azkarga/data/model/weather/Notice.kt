package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like the other weather models, so a WeatherResponse with notices can be passed as
 * Serializable.
 */
data class Notice(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: Int
) : Serializable

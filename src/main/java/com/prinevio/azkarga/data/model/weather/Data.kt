/*
 * One day's forecast entry mapped from JSON by Gson, each property bound to its key by
 * @SerializedName, with nested objects decoded into their own model types.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(
    @SerializedName("all_day")
    val allDay: AllDay,
    @SerializedName("astro")
    val astro: Astro,
    @SerializedName("day")
    val day: String,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("predictability")
    val predictability: Int,
    @SerializedName("statistics")
    val statistics: Statistics,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("weather")
    val weather: String
) : Serializable

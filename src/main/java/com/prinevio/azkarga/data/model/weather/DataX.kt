/*
 * Gson model for one entry of Hourly's dataList, pairing scalar readings such as temperature and
 * humidity with nested objects for cloud cover, precipitation, probability and wind. Gson fills
 * the fields reflectively, so Kotlin's non-null types are not checked at parse time.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Int fields accept only whole JSON numbers: "pressure": 1013 parses, while 1013.5 makes Gson
 * throw a JsonSyntaxException; a key absent from the JSON leaves its field null or zero rather
 * than failing.
 */
data class DataX(
    @SerializedName("cape")
    val cape: Int,
    @SerializedName("cloud_cover")
    val cloudCover: CloudCover,
    @SerializedName("date")
    val date: String,
    @SerializedName("dew_point")
    val dewPoint: Double,
    @SerializedName("evaporation")
    val evaporation: Double,
    @SerializedName("feels_like")
    val feelsLike: Double,
    @SerializedName("humidity")
    val humidity: Int,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("irradiance")
    val irradiance: Double,
    @SerializedName("lftx")
    val lftx: Double,
    @SerializedName("ozone")
    val ozone: Double,
    @SerializedName("precipitation")
    val precipitation: PrecipitationXX,
    @SerializedName("pressure")
    val pressure: Int,
    @SerializedName("probability")
    val probability: Probability,
    @SerializedName("snow_depth")
    val snowDepth: Double,
    @SerializedName("soil_temperature")
    val soilTemperature: Double,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("sunshine_duration")
    val sunshineDuration: Int,
    @SerializedName("surface_temperature")
    val surfaceTemperature: Double,
    @SerializedName("temperature")
    val temperature: Double,
    @SerializedName("uv_index")
    val uvIndex: Double,
    @SerializedName("visibility")
    val visibility: Double,
    @SerializedName("weather")
    val weather: String,
    @SerializedName("wind")
    val wind: Wind,
    @SerializedName("wind_chill")
    val windChill: Double
) : Serializable

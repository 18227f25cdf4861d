/*
 * Gson maps both doubles under the keys latitud and longitud; this class is not Serializable.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

data class WeatherRequest(
    @SerializedName("latitud")
    val latitud: Double,
    @SerializedName("longitud")
    val longitud: Double
)

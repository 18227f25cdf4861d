/*
 * Declares the Retrofit POST that fetches weather information.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.weather.WeatherRequest
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication weather endPoints
 */
interface WeatherApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL.
     */
    @POST("/vecomges/api/weather/getWeatherInformation")
    fun getWeather(
        @Header("Authorization") authHeader: String?,
        @Body body: WeatherRequest
    ): Call<WeatherResponse>

}

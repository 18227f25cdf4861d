/*
 * Fetches weather for a request through the session-checked API. A failed session check, a failed
 * call or a parsing failure is returned as an error Resource instead of being thrown.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.weather.WeatherRequest
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.data.repository.datasource.api.WeatherApi
import com.prinevio.core.data.model.Resource
import unnamed.WeatherDataSource
import java.io.IOException

class WeatherRepository(oauthApi: OauthApi?, val api: WeatherApi, gson: Gson?) :
    Repository(oauthApi, gson), WeatherDataSource {

    @Throws(IOException::class)
    override fun getWeather(request: WeatherRequest): Resource<WeatherResponse?> {
        return try {
            checkSession(true)
            parseResponse(api.getWeather(accessToken, request)?.execute()) as Resource<WeatherResponse?>
        } catch (e: Exception) {
            // Catching Exception means the declared IOException never leaves this method.
            Resource.error(e.javaClass.toString(), null)
        }
    }

}

/*
 * Two POSTs with no body fetch today's forecast and a five-day forecast; the converter decides the
 * shape of the list elements.
 */
package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.POST

interface OpenWeatherControllerApi {

    @POST("webcli/appesp/prediccionmeteo/TodayPrediction")
    fun getTodayPrediction():    Call<List<Any>>

    @POST("webcli/appesp/prediccionmeteo/5DaysPrediction")
    fun get5DaysPrediction(): Call<List<Any>>

}

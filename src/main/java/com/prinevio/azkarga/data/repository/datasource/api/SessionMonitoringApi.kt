/*
 * Declares the Retrofit POST that reports session monitoring data to the server.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.sessionmonitoring.SetSessionMonitoringRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication Session Monitoring endPoints
 */
interface SessionMonitoringApi {

    /**
     * No body is returned, so callers can check only the HTTP status.
     */
    @POST("smt/setSessionMonitoring")
    fun setSessionMonitoring(
        @Header("Authorization") authHeader: String?,
        @Body body: SetSessionMonitoringRequest
    ): Call<Void>

}

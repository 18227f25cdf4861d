/*
 * Declares the single Retrofit POST that loads the dashboard from a DashboardRequest.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.dashboard.DashboardRequest
import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication Dashboard endPoints
 */
interface DashboardApi {

    /**
     * The reply is parsed straight into DashboardResponse by the configured converter.
     */
    @POST("dashboard")
    fun getDashboard(
        @Header("Authorization") authHeader: String?,
        @Body body: DashboardRequest
    ): Call<DashboardResponse>
}

/*
 * Declares Retrofit calls that read the list of plans and then store the plan the user chose.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.plans.PlanRequest
import com.prinevio.azkarga.data.model.plans.PlansListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Communication PlansList endPoints
 */
interface PlansListApi {
    /**
     * This is a GET, so it carries no body, and the non-null token is always sent.
     */
    @GET("plan/getPlansList")
    fun getPlansList(
        @Header("Authorization") accessToken: String
    ): Call<PlansListResponse>

    /**
     * A static Content-Type header is added, and an empty Void reply means success is judged by
     * the status alone.
     */
    @Headers("Content-Type:application/json")
    @POST("plan/setPlan")
    fun setPlan(
        @Header("Authorization") accessToken: String,
        @Body planRequest: PlanRequest
    ): Call<Void>
}

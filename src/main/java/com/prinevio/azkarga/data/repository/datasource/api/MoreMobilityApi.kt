/*
 * Declares two bodyless Retrofit POST calls that fetch the MoreMobility data and its services
 * list.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityResponse
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication MoreMobility endPoints
 */
interface MoreMobilityApi {

    @POST("marketplace/getMoreMobility")
    fun getMoreMobility(
        @Header("Authorization") authHeader: String?
    ): Call<GetMoreMobilityResponse>

    /**
     * This works the same way as getMoreMobility and differs only in its path and its response
     * type.
     */
    @POST("marketplace/getMoreMobilityServices")
    fun getMoreMobilityServices(
        @Header("Authorization") authHeader: String?
    ): Call<GetMoreMobilityServicesResponse>
}

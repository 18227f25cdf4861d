/*
 * Declares the Retrofit POST that asks for points of interest near the place described by a
 * GetNearbyByPOIsRequest.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.map.GetNearbyByPOIsRequest
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication NearbyByPOIs endPoints
 */
interface NearbyByPOIsApi {

    /**
     * The reply is parsed straight into the domain model, so that model's fields define the wire
     * format.
     */
    @POST("mobilityextras/getNearByPOIs")
    fun getNearbyByPOIs(
        @Header("Authorization") authHeader: String?,
        @Body body: GetNearbyByPOIsRequest
    ): Call<NearbyByPOIsModel>
}

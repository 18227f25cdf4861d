package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.domain.model.RouteParameters
import com.prinevio.azkarga.data.model.route.Route
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication RoutePlanner endPoints
 */
interface RoutePlannerApi {

    /**
     * Request and reply are models, so changing RouteParameters or Route changes the
     * wire format.
     */
    @POST("rp/route")
    fun getRoute(
        @Header("Authorization") authHeader: String?,
        @Body body: RouteParameters?
    ): Call<Route>
}

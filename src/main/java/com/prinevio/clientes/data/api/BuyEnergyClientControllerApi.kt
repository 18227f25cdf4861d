/*
 * Declares one Retrofit POST that sends RequestData as JSON to the buyenergy serviceFee endpoint,
 * leaving the untyped response for callers to interpret.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.RequestData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BuyEnergyClientControllerApi {

    /**
     * Returns the Service Fee for the contract
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/buyenergy/serviceFee")
    fun getServiceFeeUsingPOST(@Body data: RequestData): Call<Any>

}

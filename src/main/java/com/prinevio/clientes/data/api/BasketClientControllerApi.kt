/*
 * Declares one Retrofit POST that sends BasketClientData as JSON to the basket getValues endpoint
 * and returns an untyped Call.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.BasketClientData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BasketClientControllerApi {

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/basket/getValues")
    fun getValuesUsingPOST(@Body basketClientData: BasketClientData): Call<Any>

}

/*
 * Creates a batch offer and contracts batches for a client basket. Both are JSON POSTs under
 * webclibe, appended to the path of the base URL.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.BasketClientData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SubscribeClientPsControllerApi {
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/subscribe/crearOfertaLotes")
    fun crearOfertaLotesUsingPOST1(@Body   basketClientData: BasketClientData): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/subscribe/contratarLotes")
    fun contratarLotesUsingPOST2(@Body   basketClientData: BasketClientData): Call<Any>

}

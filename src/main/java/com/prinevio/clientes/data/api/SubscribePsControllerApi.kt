/*
 * Offer creation and contracting under webclibe/api/subscribe, without the client segment and with
 * BasketData as the body.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.AltaOfertaBdeView
import com.prinevio.clientes.domain.model.BasketData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SubscribePsControllerApi {
    /**
     * The only call in these two subscribe interfaces with a typed reply, so the converter must
     * map the JSON onto AltaOfertaBdeView.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/subscribe/crearOfertaLotes")
    fun crearOfertaLotesUsingPOST1(@Body  basketData: BasketData):Call<AltaOfertaBdeView>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/subscribe/contratarLotes")
    fun contratarLotesUsingPOST1(@Body  basketData: BasketData): Call<Any>
}

/*
 * Validates the cart data of the payment-terminal form with one JSON POST appended to the path of
 * the base URL.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadTPVFormVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TPVCarritoControllerApi {
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/TPVCarrito/validarDatosCarritoTPV")
    fun validarDatosCarritoTPV( @Body tpvForm : EntidadTPVFormVO):  Call<Any>
}

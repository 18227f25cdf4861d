/*
 * Downloads an invoice through the webclibe API by posting a RequestDescargarFacturaEw; the reply
 * is untyped.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.RequestDescargarFacturaEw
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IgdControllerApi {
    @POST("webclibe/api/descargarFactura")
    @Headers(value = ["Content-Type:application/json"])
    fun getDescargarFacturaUsingPOST(@Body data: RequestDescargarFacturaEw): Call<Any>
}

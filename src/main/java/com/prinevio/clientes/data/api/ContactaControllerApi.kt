/*
 * Two contact calls: one starts the flow with no body, and the other sends a query and discards
 * the reply as Void.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntBuzonConsultaVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContactaControllerApi {
    @Headers("Content-Type:application/json")
    @POST("contacta/inicio")
    fun inicioContacta(): Call<Any>
    @Headers("Content-Type:application/json")
    @POST("contacta/envioconsulta")
    fun contactaEnvioConsulta(@Body bodyConsulta: EntBuzonConsultaVO): Call<Void>
}

/*
 * Donation calls: start the flow, finish a donation with EntidadDeDatosDonacionApp, and fetch the
 * subscription. All three replies are untyped.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeDatosDonacionApp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionDonacionesAeccControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/donacionesAECC/inicio")
    fun iniciarDonacion(): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/donacionesAECC/finalizarDonacion")
    fun finalizarDonacion(@Body body: EntidadDeDatosDonacionApp): Call<Any>

    /**
     * Sends no body, yet the annotation still sets Content-Type.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/donacionesAECC/obtenerSuscripcionAECC")
    fun suscripcionAECC():Call<Any>
}

/*
 * Bank account calls: read the account, write it back using the same EntidadDeDatosBancarios type,
 * and list SEPA countries.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeDatosBancarios
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionCuentaBancariaControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuenta/lista")
    fun obtenerCuentaBancaria(): Call<EntidadDeDatosBancarios>


    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuenta/actualizar")
    fun actualizarCuentaBancaria(@Body body: EntidadDeDatosBancarios): Call<Void>


    /**
     * Returns the country list as untyped items.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuenta/listapaissepa")
    fun obtenerListaPaisesSepa(): Call<List<Any>>


}

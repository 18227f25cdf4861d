/*
 * Power change calls: load the current data, submit a change and get its charges. All three use
 * paths relative to the base URL.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EmptyModel
import com.prinevio.clientes.domain.model.EntidadDeDatosCambioPotencia
import com.prinevio.clientes.domain.model.EntidadDeDatosPotenciaCambioVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionCambioPotenciaControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/potencia/lista")
    fun obtenerCambioPotencia(): Call<Any>


    /**
     * Returns EmptyModel rather than Void, so the response body goes through the converter.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/potencia/actualizar")
    fun actualizarCambioPotencia(@Body body: EntidadDeDatosCambioPotencia): Call<EmptyModel>

    /**
     * Takes EntidadDeDatosPotenciaCambioVO, a different type from the update body, and returns an
     * untyped result.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/potencia/gastos")
    fun obtenerDerechosCambioPotencia(@Body body: EntidadDeDatosPotenciaCambioVO): Call<Any>


}

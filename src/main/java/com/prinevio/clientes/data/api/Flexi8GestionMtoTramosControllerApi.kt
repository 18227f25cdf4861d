/*
 * Tranche maintenance calls: fetch the list, send back an EntidadDeListadoGestionMtoTramos (the
 * same type the list call returns), and get a recommended week.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeListadoGestionMtoTramos
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface Flexi8GestionMtoTramosControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/mtoTramos/lista")
    fun inicioMantenimientoTramos(): Call<EntidadDeListadoGestionMtoTramos>

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/mtoTramos/envio")
    fun finalizarMantenimientoTramos(@Body body: EntidadDeListadoGestionMtoTramos):Call<Void>

    /**
     * The reply is a list of rows, and each row is a list of strings.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/mtoTramos/semanaRecomendada")
    fun semanaRecomendada(): Call<List<List<String>>>

}

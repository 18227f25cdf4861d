/*
 * Home list calls under supplyReceiver: fetch the list, update many homes in one request, and
 * update a single home.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.HogarIndividualVOEntity
import com.prinevio.clientes.domain.model.ListaHogarVORequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ListadoHogaresControllerApi {


    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/supplyReceiver/user/getList")
    fun getListadoHogares():Call<Any>

    /**
     * Sends the whole ListaHogarVORequest in one request and returns an untyped reply.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/supplyReceiver/user/supplyReceiverUpdateMassive")
    fun actualizarListadoViviendas( @Body listadoViviendas: ListaHogarVORequest):Call<Any>

    /**
     * Updates one HogarIndividualVOEntity at the single-update path.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/supplyReceiver/user/supplyReceiverUpdate")
    fun setAliasHogar( @Body body:HogarIndividualVOEntity):Call<Any>

}

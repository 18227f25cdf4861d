/*
 * Declares the breakdown-management endpoints: listing data, appliances and brands for a contract,
 * notifying breakdowns for electricity or for UUEE, checking UUEE state, and fetching or reopening
 * existing breakdowns. Each method yields an unexecuted Call typed as Any, with a JSON body where
 * one is declared. Paths with and without a leading slash are mixed here, which changes how each
 * one resolves against the base URL.
 */
package com.prinevio.clientes.data.api.averias

import com.prinevio.clientes.domain.model.averias.ContratoAveriaEleVO
import com.prinevio.clientes.domain.model.averias.RequestListaDistribuidoraVO
import com.prinevio.clientes.domain.model.averias.RequestPySComprobarEstadoUUEEVO
import com.prinevio.clientes.domain.model.averias.RequestPySNotificarAveriasUUEEVO
import com.prinevio.clientes.domain.model.averias.RequestPySNotificarAveriasVO
import com.prinevio.clientes.domain.model.averias.RequestPySReabrirAveriaVO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PysGestionAveriasControllerApi {

    /**
     * This path starts with a slash, so it resolves from the host root and ignores any path prefix
     * of the base URL, unlike the slash-less averias paths.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/pys/averias/comprobarestadoUUEE")
    fun comprobarEstadoUUEE(@Body body: RequestPySComprobarEstadoUUEEVO?): Call<Any>

    /**
     * getListaDatosElectricidad, getListaElectrodomesticos and obteneraverias all take
     * ContratoAveriaEleVO as input, and only the path picks which result comes back.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/listadodatos")
    fun getListaDatosElectricidad(@Body body: ContratoAveriaEleVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/listadoelectrodomesticos")
    fun getListaElectrodomesticos(@Body body: ContratoAveriaEleVO?): Call<Any>

    /**
     * With no body parameter, Retrofit posts an empty body under the declared JSON content type.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/listamarcas")
    fun getListaMarcas(): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/pys/averias/listadodistribuidoraUUEE")
    fun listadodistribuidoraUUEE(@Body body: RequestListaDistribuidoraVO?): Call<Any>

    /**
     * The UUEE and electricity notifications take different request types, so the caller must pick
     * the method that matches the request it built.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/notificaraveriasUUEE")
    fun notificarAveriaUUEE(@Body body: RequestPySNotificarAveriasUUEEVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/notificaraverias")
    fun notificarAveriasEle(@Body body: RequestPySNotificarAveriasVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/obteneraverias")
    fun obteneraverias(@Body body: ContratoAveriaEleVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/pys/averias/reaperturaaveria")
    fun reabrirAveriaEle(@Body body: RequestPySReabrirAveriaVO?): Call<Any>
}

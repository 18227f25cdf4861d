/*
 * Works with a service report: check whether it is accessible, download it, or send it by email.
 * Each is a JSON POST to a root-relative path under residencial/facturas.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeEnvioFacturaEmailPysVO
import com.prinevio.clientes.domain.model.EntidadDeVisualizarParte
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PysVisualizarParteControllerApi {
    /**
     * Takes the same entity as descargaFacturaPyS, so one request object can serve both the access
     * check and the download; the reply must convert to a Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/residencial/facturas/isparteAccesible")
    fun comprobarSiElparteEsDelTitularVigente(@Body visualizarParte : EntidadDeVisualizarParte):  Call<Boolean>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/residencial/facturas/descargaPys")
    fun descargaFacturaPyS( @Body visualizarParte : EntidadDeVisualizarParte):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/residencial/facturas/envioPys")
    fun envioFacturaEmailPys(@Body envioFacturaEmail : EntidadDeEnvioFacturaEmailPysVO):  Call<Any>

}

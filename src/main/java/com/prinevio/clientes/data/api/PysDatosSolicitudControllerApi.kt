/*
 * Reads request data and request-opening details through two JSON POSTs to root-relative paths,
 * each sending its own entity as the body.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.AbrirSolicitudVO
import com.prinevio.clientes.domain.model.EntidadDeDatosSolicitudVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PysDatosSolicitudControllerApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/datossolicitud/get")
    fun getDatosSolicitud(@Body entidadDeDatosSolicitudVO: EntidadDeDatosSolicitudVO): Call<Any>

    /**
     * Uses the abrirsolicitud path prefix that PySAbrirSolicitudControllerApi also uses, but sends
     * an AbrirSolicitudVO instead.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/abrirsolicitud/detalleAperturaSolicitud")
    fun detalleAperturaSolicitud(@Body abrirSolicitudVO: AbrirSolicitudVO): Call<Any>

}

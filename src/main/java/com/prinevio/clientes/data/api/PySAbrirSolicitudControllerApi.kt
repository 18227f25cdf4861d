/*
 * Opens a request with one JSON POST to a root-relative path; the converter decides the shape of
 * the reply.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeAbrirSolicitudVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PySAbrirSolicitudControllerApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/abrirsolicitud/get")
    fun abrirSolicitud(@Body entidadDeAbrirSolicitudVO: EntidadDeAbrirSolicitudVO): Call<Any>
}

/*
 * Sends a request closure with one JSON POST to a root-relative path whose smg segment is
 * lowercase, unlike the SMG segment of the other request endpoints.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeCierreSolicitudVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PySModificarSolicitudControllerApi {

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/smg/ws/cierreSolicitudWS")
    fun cierreSolicitudWS (@Body entidadDeCierreSolicitudVO: EntidadDeCierreSolicitudVO): Call<Any>
}

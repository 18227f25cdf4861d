/*
 * A single bodyless call that fetches access status, using an absolute path and returning an
 * untyped reply.
 */
package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionesControllerApi {
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/gestiones/estadoaccesosRS")
    fun accesosDisponiblesRS():Call<Any>
}

/*
 * One JSON POST that fetches news for a version; the leading slash resolves the path from the host
 * root.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.VersionVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NovedadesControllerApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/novedades/get")
    fun obtenerNovedades( @Body version: VersionVO): Call<Any>
}

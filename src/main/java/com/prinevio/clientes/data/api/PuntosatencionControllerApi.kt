/*
 * Searches service points by postal code or by locality, sending each query object as the body of
 * a JSON POST.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadBusquedaCodPostal
import com.prinevio.clientes.domain.model.EntidadBusquedaLocalidad
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PuntosatencionControllerApi {

    /**
     * The leading slash drops any path segment of the base URL, so this resolves from the host
     * root, and the same holds for searchDirecciones.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/puntosatencion/busquedaCP")
    fun searchCodPostal(@Body queryCodPostal : EntidadBusquedaCodPostal):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/puntosatencion/busquedaDir")
    fun searchDirecciones( @Body queryLocalidad: EntidadBusquedaLocalidad):  Call<Any>
}

/*
 * Fetches visit data with one JSON POST to a root-relative path; the body it sends is typed as a
 * visit-closure entity.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeCierreVisitaVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PySDatosVisitaControllerApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/datosvisita/get")
    fun getDatosVisita(@Body cierreVisita : EntidadDeCierreVisitaVO):  Call<Any>
}

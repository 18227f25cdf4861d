/*
 * Declares one Retrofit POST that requests a callback. Its path starts with a slash, so Retrofit
 * resolves it from the host root rather than the base URL path.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadEntradaCallMeBackKonectaVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CallMeBackApi {
    /**
     * Solicita una nueva llamada de CallMeBack
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/callMeBack/konecta")
    fun konectaCallMeBack(@Body entrada: EntidadEntradaCallMeBackKonectaVO): Call<Any>
}

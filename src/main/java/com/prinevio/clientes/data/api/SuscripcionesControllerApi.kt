/*
 * Reads and saves subscription preferences and checks whether an email is forbidden, each through
 * a JSON POST.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EmailProhibido
import com.prinevio.clientes.domain.model.EntidadSuscripcionesFromViewVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SuscripcionesControllerApi {
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/suscripciones/lista")
    fun detalleSuscripcion():  Call<Any>

    /**
     * Void result: success can only be read from the HTTP status.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/suscripciones/guardar")
    fun guardarSubcripcion(@Body suscripciones : EntidadSuscripcionesFromViewVO): Call<Void>

    /**
     * This path has no webcli/appesp prefix, unlike the other two, and the reply must convert to a
     * Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("suscripciones/comprobarEmailProhibido")
    fun comprobarEmailProhibido(@Body emailProhibido : EmailProhibido): Call<Boolean>



}

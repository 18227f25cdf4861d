/*
 * Declares one Retrofit POST, with no body, that returns the help video list untyped.
 */
package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface AyudaVideosControllerApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/ayudaVideos/getLista")
    fun obtenerVideosAyuda(): Call<Any>
}

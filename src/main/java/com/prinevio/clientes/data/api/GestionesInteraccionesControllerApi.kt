/*
 * Calls that list interactions for the home screen and for the user, download a document, and read
 * one interaction's detail.
 */
package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionesInteraccionesControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/gestiones/home/lista")
    fun listarGestiones():Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/gestiones/lista")
    fun listarMisGestiones():Call<Any>

    /**
     * No body or parameter is sent with this request.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/gestiones/descargarDoc")
    fun descargarDocumento():Call<Any>
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/gestiones/listaRS")
    fun listarMisGestionesRS():Call<Any>

    /**
     * The body is a free-form map of string keys to values of any type, serialized as a JSON
     * object.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/gestiones/detalle")
    fun detalleGestion(@Body body: Map<String, Any>): Call<Any>
}

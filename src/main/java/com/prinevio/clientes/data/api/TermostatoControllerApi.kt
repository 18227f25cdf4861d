/*
 * Declares the thermostat endpoints as a Retrofit interface. Each method builds a POST with a JSON
 * body that the configured converter serializes. It returns an unexecuted Call typed as Any, so
 * nothing is sent until the caller runs execute or enqueue, and the caller must interpret the
 * reply's shape. None of the paths starts with a slash, so every one resolves under the base URL's
 * path.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.DatosProgramasVO
import com.prinevio.clientes.domain.model.EntidadDatosDispositivoVO
import com.prinevio.clientes.domain.model.EntidadTermostatoCambiarParametrosInVO
import com.prinevio.clientes.domain.model.EntidadTermostatoEliminarProgramaInVO
import com.prinevio.clientes.domain.model.EntidadTermostatoGraficosInVO
import com.prinevio.clientes.domain.model.EntidadTermostatoInVO
import com.prinevio.clientes.domain.model.EntidadTermostatoModoTermostatoInVO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TermostatoControllerApi {

    /**
     * actualizarPrograma, crearPrograma and resetearPrograma all post the same
     * EntidadDatosDispositivoVO type, so the path alone selects the operation.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/actualizarPrograma")
    fun actualizarPrograma(@Body body: EntidadDatosDispositivoVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/cambiarParametros")
    fun cambiarParametros(@Body body: EntidadTermostatoCambiarParametrosInVO?): Call<Any>

    /**
     * cambiarPrograma posts the same request type as eliminarPrograma. Despite the nullable
     * parameter, Retrofit rejects a null body when it builds the request.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/cambiarPrograma")
    fun cambiarPrograma(@Body body: EntidadTermostatoEliminarProgramaInVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/cambiarTermostatoDeterminado")
    fun cambiarTermostatoDeterminado(@Body body: EntidadTermostatoInVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/crearPrograma")
    fun crearPrograma(@Body body: EntidadDatosDispositivoVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/eliminarPrograma")
    fun eliminarPrograma(@Body body: EntidadTermostatoEliminarProgramaInVO?): Call<Any>

    /**
     * Besides the body, the credentials travel as the username and password request headers.
     * Retrofit omits a header whose value is null, so a null argument sends no header at all
     * rather than an empty one.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/estadoTermostato")
    fun getListaTermostatos(
        @Header("username") username: String?,
        @Header("password") password: String?,
        @Body body: EntidadTermostatoInVO?
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/graficasHistoricas")
    fun getTermostatoGraficos(@Body body: EntidadTermostatoGraficosInVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/renombrarPrograma")
    fun renombrarPrograma(@Body body: DatosProgramasVO?): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/resetearPrograma")
    fun resetearPrograma(@Body body: EntidadDatosDispositivoVO?): Call<Any>

    /**
     * The Kotlin name setModoTermostato maps to the actualizarModo path, so match by path rather
     * than by method name.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/termostato/actualizarModo")
    fun setModoTermostato(@Body body: EntidadTermostatoModoTermostatoInVO?): Call<Any>
}

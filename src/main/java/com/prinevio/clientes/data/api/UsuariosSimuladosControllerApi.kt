/*
 * Declares the Retrofit calls for searching simulated users and for entering or leaving a
 * simulated session, each returned as an unexecuted Call typed as Any.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.usuariosimular.UsuarioSimularGestorRequestVO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UsuariosSimuladosControllerApi {

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/gst/simulados/search")
    fun buscarUsuariosPorDatosCliente(@Body body: UsuarioSimularGestorRequestVO?): Call<Any>

    /**
     * It takes no parameters, so Retrofit posts an empty body and the request itself names no
     * user.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/usuario/exit/data")
    fun salirSimularUsuario(): Call<Any>

    /**
     * The username travels as a URL query parameter rather than in the body, and a null value
     * drops the parameter from the URL.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/usuario/switch/data")
    fun simularUsuario(@Query("username") username: String?): Call<Any>
}

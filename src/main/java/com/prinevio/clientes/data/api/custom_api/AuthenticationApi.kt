/*
 * Declares the login-related calls: a pre-login carrying an Authorization header, login and
 * active-contract switch on one shared path, and the contract list for a client. Every path starts
 * with a slash, so each resolves from the host root.
 */
package com.prinevio.clientes.data.api.custom_api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/usuario/data")
    fun doLogin(
        @Query("origenLogin") origenLogin: Int,
        @Query("srvlight") srvlight: Boolean,
    ): Call<Any>

    /**
     * This call uses the same path as doLogin, so the two requests differ only in their query
     * parameters. A null code is dropped from the URL.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/usuario/data")
    fun cambiarContratoActivo(
        @Query("codContrato") codContrato: String?,
        @Query("codCliente") codCliente: String?,
    ): Call<Any>

    /**
     * The body is an untyped map serialized as JSON, and the reply is declared as a list rather
     * than Any.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/contratos/cambio/lista")
    fun obtenerContratosCliente(
        @Body json: Map<String, Any>,
    ): Call<List<Any>>

    /**
     * Retrofit sends origenLogin as its decimal text, so 2 becomes origenLogin=2. loginLanguage is
     * non-null and is therefore always present.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/preLogin")
    fun preLogin(
        @Header("Authorization") auth: String?,
        @Query("origenLogin") origenLogin: Int,
        @Query("loginLanguage") loginLanguage: String,
    ): Call<Any>
}

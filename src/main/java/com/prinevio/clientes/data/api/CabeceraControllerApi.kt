package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getDatoscabecera and getToken send their values as query parameters or headers with no body, so
 * they declare no Content-Type. Retrofit omits null query values. The logout paths start with a
 * slash, so they ignore any base URL path.
 */
interface CabeceraControllerApi {
    /**
     * Retorna el perfil del usuario.
     *
     * @param codCliente Código de cliente del solicitante.
     * @param codContrato Código de contrato sobre el que se solicita la información.
     * @return
     * Respuesta con los datos de configuración del usuario.
     */
    @POST("webcli/appesp/usuario/data")
    fun getDatoscabecera(@Query("codCliente") codCliente: String?, @Query("codContrato") codContrato: Int?): Call<Any>

    /**
     * Realiza el prelogin
     *
     * @param credentials las credenciales
     * @param originLogin una constante de origen
     */
    @POST("webcli/appesp/prelogin")
    fun getToken(@Header("Authorization") credentials: String, @Query("originLogin") originLogin: Int?): Call<Any>

    /**
     * Realiza el logout en la app
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/logout")
    fun appLogout(): Call<Void>

    /**
     * Realiza el logout del usuario en el servidor
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/logout")
    fun serverLogout(): Call<Void>
}

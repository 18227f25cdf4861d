/*
 * Declares one public password-validation POST whose JSON body is the ValidarPasswordEntradaVO.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.ValidarPasswordEntradaVO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UtilidadesControllerApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/public/utilidades/validarPassword")
    fun validarPassword(@Body body: ValidarPasswordEntradaVO?): Call<Any>
}

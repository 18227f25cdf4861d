/*
 * Declares the password-reset endpoints under resetearClave: listing candidate users by email,
 * phone, identifier or for potential customers, sending an SMS or email code, validating the SMS
 * code and saving. Paths with a leading slash resolve from the host root, while the others are
 * appended to the path of the base URL. The two groups therefore reach the same prefix only when
 * the base URL has no path. Each call is a JSON POST that does nothing until it is executed.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.RecordarClaveClienteVO
import com.prinevio.clientes.domain.model.RecordarClaveEmailClienteIdentificadorVO
import com.prinevio.clientes.domain.model.RecordarClaveEmailClienteVOEntity
import com.prinevio.clientes.domain.model.RecordarClaveEmailIdentifcadorVOEntity
import com.prinevio.clientes.domain.model.RecordarClaveEmailVO
import com.prinevio.clientes.domain.model.RecordarClaveGuardarVOEntity
import com.prinevio.clientes.domain.model.RecordarClaveSmsValidacionVOEntity
import com.prinevio.clientes.domain.model.RecordarClaveUsuarioVOEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RecordarClaveControllerApi {
    /**
     * Returns a list, unlike listaUsuariosPot, which takes the same request type but leaves the
     * shape of the reply open.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/resetearClave/listaUsuarios")
    fun listaUsuarios(@Body recordarClaveEmailClienteVOEntity: RecordarClaveEmailClienteVOEntity): Call<List<Any>>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/resetearClave/guardar")
    fun guardar(@Body recordarClaveGuardarVOEntity: RecordarClaveGuardarVOEntity): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/resetearClave/envioCodigoSMS")
    fun envioCodigoSMS( @Body recordarClaveUsuarioVOEntity: RecordarClaveUsuarioVOEntity): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/resetearClave/envioCodigoEmail")
    fun envioCodigoEmail(@Body recordarClaveEmailIdentifcadorVOEntity: RecordarClaveEmailIdentifcadorVOEntity):  Call<Any>

    /**
     * Counterpart to envioCodigoSMS: it validates the code sent through that call.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/resetearClave/validarCodigoSMS")
    fun verificaSMS(@Body recordarClaveSmsValidacionVOEntity: RecordarClaveSmsValidacionVOEntity): Call<Any>

    /**
     * Sends no body and takes no parameters, yet expects a list back.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/resetearClave/listaUsuariosTfno")
    fun getUsuarioPorTfno(): Call<List<Any>>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/resetearClave/listaUsuariosEmail")
    fun listaUsuariosEmail(@Body recordarClaveEmailClienteIdentificadorVO : RecordarClaveEmailClienteIdentificadorVO): Call<List<Any>>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/resetearClave/listaUsuariosPot")
    fun listaUsuariosPot(@Body recordarClaveEmailClientePOVOEntity: RecordarClaveEmailClienteVOEntity):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/resetearClave/listaUsuariosIdentificador")
    fun listaUsuariosIdentificador(@Body recordarClaveClienteVO: RecordarClaveClienteVO): Call<Any>

    /**
     * Email-code variant for potential customers; its request type differs from the one
     * envioCodigoEmail sends.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/resetearClave/envioCodigoEmailPotencial")
    fun envioCodigoEmailPotencial(@Body model : RecordarClaveEmailVO):  Call<Any>


}

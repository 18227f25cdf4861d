/*
 * Declares the Retrofit contract for the profile endpoints under webcli/appesp/miperfil. Each
 * method builds a JSON POST whose path has no leading slash, so it is appended to the path of the
 * client's base URL. Nothing is sent until the returned Call is executed or enqueued. Changing the
 * phone takes two requests: one asks for confirmation of the number, and the other confirms it
 * with the SMS token. Methods typed Call<Void> discard the response body, while Call<Any> leaves
 * the shape of the reply to the converter the Retrofit instance uses.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.DatosBajaVO
import com.prinevio.clientes.domain.model.EntidadDeDatosAvisoBajaVO
import com.prinevio.clientes.domain.model.EntidadDeDatosContratoPredeterminadoVO
import com.prinevio.clientes.domain.model.EntidadDeDatosTokenVO
import com.prinevio.clientes.domain.model.RespuestaActualizarDatosAccesoSalidaVOEntity
import com.prinevio.clientes.domain.model.miperfil.EntidadTelefonoRequest
import com.prinevio.clientes.domain.model.miperfil.EntidadTokenBajaTarjetaRequest
import com.prinevio.clientes.domain.model.miperfil.EntidadTokenSmsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MiPerfilControllerApi {
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/detalle")
    fun detalle():  Call<Any>

    /**
     * First step of the phone change. The SMS token it triggers is then sent with
     * confirmarTelefonoMovil.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/pedirConfirmarTelefonoMovil")
    fun pedirConfirmacionTelefonoMovil(@Body telefono : EntidadTelefonoRequest):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/confirmarTelefonoMovil")
    fun confirmarTelefonoMovil(@Body tokenSms : EntidadTokenSmsRequest):  Call<Any>

    /**
     * The result is Void, so callers can only judge success from the HTTP status, and the same
     * holds for actualizarDatosAcceso.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/contrato/actualizar")
    fun actualizarContratoPredeterminado(@Body contratoPredeterminado : EntidadDeDatosContratoPredeterminadoVO):  Call<Void>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/datosAcceso/actualizar")
    fun actualizarDatosAcceso(@Body datosAcceso : RespuestaActualizarDatosAccesoSalidaVOEntity):  Call<Void>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/bajaTarjeta")
    fun bajaTarjeta(@Body tokenBajaTarjeta: EntidadTokenBajaTarjetaRequest):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/baja")
    fun bajaUsuarioSms(@Body datosBaja: DatosBajaVO):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/bajaEmail")
    fun bajaUsuarioEmail(@Body body : String):  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/miperfil/baja/aviso/envio")
    fun envioAviso( @Body entidadDeDatosAvisoBaja: EntidadDeDatosAvisoBajaVO):  Call<EntidadDeDatosTokenVO>

}

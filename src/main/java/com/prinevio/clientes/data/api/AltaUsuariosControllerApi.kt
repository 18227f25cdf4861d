/*
 * Declares the Retrofit endpoints for user sign-up: creating, cancelling, resending and activating
 * a registration, and validating contract, identifier, IBAN and token data. Each method posts a
 * JSON body and returns a Call that does nothing until it is executed or enqueued. The seven paths
 * under webcli/appesp take no language, while the five under webcli/altaUsuarios add idLang as the
 * language query parameter. Every response is typed Any except anularSolAlta, which is read as
 * String, so callers interpret the bodies themselves.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeAltaUsuarioIniVO
import com.prinevio.clientes.domain.model.EntidadDeAnularSolicitudVO
import com.prinevio.clientes.domain.model.EntidadDeGuardarDatosAltaUsuarioPotVO
import com.prinevio.clientes.domain.model.EntidadDeGuardarDatosAltaUsuarioVO
import com.prinevio.clientes.domain.model.EntidadDeReenviarAltaUsuarioVO
import com.prinevio.clientes.domain.model.EntidadDeValidarContratoNifVO
import com.prinevio.clientes.domain.model.EntidadDeValidarEmailAltaUsuarioVO
import com.prinevio.clientes.domain.model.EntidadDeValidarIbanNifVO
import com.prinevio.clientes.domain.model.EntidadDeValidarIbanVO
import com.prinevio.clientes.domain.model.ValidarTokenAltaUsuarioVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths here have no leading slash, so Retrofit resolves them against the base URL's path.
 */
interface AltaUsuariosControllerApi {
    /**
     * Gestión de altas de usuarios
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/alta")
    fun alta(@Body alta: EntidadDeGuardarDatosAltaUsuarioVO): Call<Any>

    /**
     * Gestión de altas de usuarios
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/altaPot")
    fun altaPot(@Body altaPot: EntidadDeGuardarDatosAltaUsuarioPotVO): Call<Any>

    /**
     * Anular Alta Usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/anular")
    fun anularSolAlta(@Body solAlta: EntidadDeAnularSolicitudVO): Call<String>

    /**
     * Obtener Datos Inicio Alta Usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/getData")
    fun getData(@Body altaIni: EntidadDeAltaUsuarioIniVO): Call<Any>

    /**
     * Takes the same body type as alta, but posts to the path without appesp and sends idLang as
     * the language query.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/altaUsuarios/alta")
    fun nuevaAlta(@Query("language") idLang: String, @Body alta: EntidadDeGuardarDatosAltaUsuarioVO): Call<Any>

    /**
     * Reenviar Solicitud Alta Usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/reenviarAlta")
    fun reenviarSolAlta(@Body solAlta: EntidadDeReenviarAltaUsuarioVO): Call<Any>

    /**
     * Posts to validarContratoMac. validarContratoNif below takes the same body and language but
     * targets validarIdentificadorMac, so the two differ only in path.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/altaUsuarios/validarContratoMac")
    fun validarContratoCif(@Query("language") idLang: String, @Body contratoNif: EntidadDeValidarContratoNifVO): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/altaUsuarios/validarIdentificadorMac")
    fun validarContratoNif(@Query("language") idLang: String, @Body contratoNif: EntidadDeValidarContratoNifVO): Call<Any>

    /**
     * Validar Email Alta Usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/activar")
    fun validarEmailAlta(@Body navResponse: EntidadDeValidarEmailAltaUsuarioVO): Call<Any>

    /**
     * Gestión de validar IBAN.
     * Metodo para validar IBAN del PRE-ALTA/ALTA-USUARIOS
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/altaUsuarios/validarIban")
    fun validarIBAN(@Body iban: EntidadDeValidarIbanVO): Call<Any>

    /**
     * Validación de IBAN
     *
     * @param idLang el idioma
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/altaUsuarios/validaIbanDoc")
    fun validarIbanNif(@Query("language") idLang: String, @Body modelIban: EntidadDeValidarIbanNifVO): Call<Any>

    /**
     * Gestión para validar token Alta Usuario
     *
     * @param idLang el idioma
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/altaUsuarios/validarToken")
    fun validarToken(@Query("language") idLang: String, @Body validarTk: ValidarTokenAltaUsuarioVO): Call<Any>
}

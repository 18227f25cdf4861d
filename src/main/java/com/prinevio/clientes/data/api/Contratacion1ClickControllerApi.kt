package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.CUPSdetalleSemanaTipo
import com.prinevio.clientes.domain.model.EntidadDeCUPSoneClickVO
import com.prinevio.clientes.domain.model.EntidadDeCalcularInfoPaqueteWebVO
import com.prinevio.clientes.domain.model.EntidadDeDatosOneClickMacVO
import com.prinevio.clientes.domain.model.EntidadDeDatosPaqueteDetalleVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * semanaTipo starts with a slash and resolves from the host root. The other paths resolve under
 * the base URL's path.
 */
interface Contratacion1ClickControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/detallePrecios")
    fun cargarPreciosTablasPaquete(@Body bodyTablas: EntidadDeDatosPaqueteDetalleVO): Call<List<Any>>


    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/oneclick/semanaTipo")
    fun semanaTipo(@Body cups: CUPSdetalleSemanaTipo): Call<List<List<String>>>


    /**
     * Retrofit URL-encodes codClsPdt before putting it into {codClsPdt}, so a slash in the value
     * does not add a path segment.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/consultarCUPS/{codClsPdt}")
    fun consultarCUPS1Click(
        @Path("codClsPdt") codClsPdt: String,
        @Body body: EntidadDeCUPSoneClickVO
    ): Call<Any>

    /**
     * This returns the same EntidadDeDatosOneClickMacVO type that the validation and
     * contratar1ClickPrivado calls take as their body.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/resumenOfertaPrivado")
    fun resumenOfertaPrivado(@Body body: EntidadDeCUPSoneClickVO): Call<EntidadDeDatosOneClickMacVO>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/contratarPrivado")
    fun contratar1ClickPrivado(@Body body: EntidadDeDatosOneClickMacVO): Call<Any>

    /**
     * Service para validar los datos de la contratación privada
     *
     * @param body EntidadDeDatosOneClickMacVO > Body utilizado en la petición de esta request
     * @return Call<EntidadDeDatosOneClickMacVO> > Respuesta de la request
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/validarDatosPrivado")
    fun validarDatosPrivado(@Body body: EntidadDeDatosOneClickMacVO): Call<EntidadDeDatosOneClickMacVO>

    /**
     * Service para comprobar la validez de la cuenta deseada
     *
     * @param body EntidadDeDatosOneClickMacVO > Body utilizado en la petición de esta request
     * @return Call<EntidadDeDatosOneClickMacVO> > Respuesta de la request
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/validarCuentaBancaria")
    fun validarCuentaBancaria(@Body body: EntidadDeDatosOneClickMacVO): Call<EntidadDeDatosOneClickMacVO>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/oneclick/calcularInfoPaqueteWeb")
    fun obtenerDatosPaqueteWeb(@Body body: EntidadDeCalcularInfoPaqueteWebVO): Call<Any>
}

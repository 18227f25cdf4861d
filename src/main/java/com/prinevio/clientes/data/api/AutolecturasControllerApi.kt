package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EmptyModel
import com.prinevio.clientes.domain.model.EnvioLecturasInVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AutolecturasControllerApi {
    /**
     * Retorna equipos y lecturas asociados a las autolecturas del contrato.
     *
     * @return
     * Respuesta con equipos y lecturas asociados a las autolecturas del contrato.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/autolecturas")
    fun obtenerEquiposLectura(): Call<Any>

    /**
     * This call and the one below both post to the same envio path. This one sends the readings
     * without the Accept-confirm header.
     */
    @POST("webcli/appesp/autolecturas/envio")
    fun enviarAutoLectura(@Body entradaEnvioLecturas: EnvioLecturasInVO): Call<EmptyModel>

    /**
     * Sends only the Accept-confirm header and no body, as a separate request after the readings.
     */
    @POST("webcli/appesp/autolecturas/envio")
    fun enviarConfirmacionAutoLectura(@Header("Accept-confirm") confirm: String): Call<EmptyModel>
}

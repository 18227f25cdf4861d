/*
 * Declares one Retrofit POST that submits a gas meter reading body.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EmptyModel
import com.prinevio.clientes.domain.model.EntidadRealizarLecturasGasRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The Accept-confirm header travels in the same request as the reading, and the reply is read as
 * EmptyModel.
 */
interface AutolecturasGasControllerApi {
    /**
     *
     * @return
     * Respuesta con el resultado del envío a procesar.
     */
    @POST("webcli/appesp/autolecturasGas/envioGas")
    fun enviarAutoLecturaGasYConfirmacion(
        @Body entidadAutolecturasMedidorGasRequest: EntidadRealizarLecturasGasRequest,
        @Header("Accept-confirm") confirm: String
    ): Call<EmptyModel>
}

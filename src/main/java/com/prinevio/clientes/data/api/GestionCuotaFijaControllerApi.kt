/*
 * Fixed fee calls to read, update and deactivate it. Read and update share EntidadCuotaFija, so a
 * read result can be changed and sent back.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadCuotaFija
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionCuotaFijaControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuota/lista")
    fun obtenerCuotaFija(): Call<EntidadCuotaFija>


    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuota/actualizar")
    fun actualizarCuotaFija(@Body body: EntidadCuotaFija): Call<EntidadCuotaFija>

    /**
     * Uses the same path as FixedFeeApi.deactivateFee, but this one discards the response body as
     * Void.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cuota/desactivar")
    fun desactivarCuotaFija(): Call<Void>


}

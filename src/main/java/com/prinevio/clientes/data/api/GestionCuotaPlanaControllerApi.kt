/*
 * Flat fee calls under cambioDia: the preload call returns a CuotaPlana, and the change call sends
 * a CuotaPlana and receives one back.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.CuotaPlana
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionCuotaPlanaControllerApi {


    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cambioDia/precarga")
    fun obtenerCuotaPlana(): Call<CuotaPlana>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/cambioDia/cambio")
    fun actualizarCuotaPlana(
        @Body body: CuotaPlana
    ): Call<CuotaPlana>
}

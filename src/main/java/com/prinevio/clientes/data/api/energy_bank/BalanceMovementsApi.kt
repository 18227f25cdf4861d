/*
 * Declares the energy bank's balance-and-movement listings at client and dashboard scope, plus an
 * invoice download, each as an unexecuted Call typed as Any.
 */
package com.prinevio.clientes.data.api.energy_bank

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.EnergyBankRequest

interface BalanceMovementsApi {
    /**
     * The global and local variants post the same EnergyBankRequest, and only the client versus
     * dashboard path differs.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/saldoYMovimientos")
    fun getMovementsListGlobal(
        @Body detailBalanceRequest: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/dashboard/saldoYMovimientos")
    fun getMovementsListLocal(
        @Body detailBalanceRequest: EnergyBankRequest,
    ): Call<Any>

    /**
     * The invoice number goes as a JSON map body, so the key the caller puts in the map is the
     * field name the server receives.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/facturas/descarga")
    fun descargarFactura(
        @Body numFactura: Map<String?, String?>?,
    ): Call<Any>
}

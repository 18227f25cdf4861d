/*
 * Declares the energy bank's accumulated-graph queries, each posting an EnergyBankRequest and
 * returning an unexecuted Call typed as Any.
 */
package com.prinevio.clientes.data.api.energy_bank

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.EnergyBankRequest

interface EnergyBankGraphApi {
    /**
     * getGraph has no leading slash and so resolves under the base URL's path, whereas the client
     * and contract graph paths start from the host root.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/app/accumulatedGraphs")
    fun getGraph(
        @Body nifRequest: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webclibe/api/client/app/accumulatedGraphsClient")
    fun getGraficaCliente(
        @Body nifRequest: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webclibe/api/client/app/accumulatedGraphs")
    fun getGraficaContrato(
        @Body request: EnergyBankRequest,
    ): Call<Any>
}

/*
 * Queries the current contract and dashboard data through three JSON POSTs, all sending the same
 * supply-receptor entity as the body.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeReceptorDeSuministro
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PysContratoVigenteControllerApi {

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/contratoVigente/gas")
    fun contratoVigenteGas(@Body entidadDeReceptorDeSuministro: EntidadDeReceptorDeSuministro): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/contratoVigente/v2")
    fun contratoVigenteV2( @Body receptorDeSuministro : EntidadDeReceptorDeSuministro):  Call<Any>

    /**
     * This path has neither a leading slash nor the webcli/appesp prefix, so it is appended to the
     * path of the base URL instead of resolving from the host root like the two calls above.
     */
    @Headers("Content-Type:application/json")
    @POST("SMG/ws/dashboardPyS")
    fun dashboardPyS(@Body receptorDeSuministro : EntidadDeReceptorDeSuministro):  Call<Any>

}

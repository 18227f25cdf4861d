/*
 * Catalogue lookups: list the products, list the plans of a product line, and read the
 * characteristics of a plan. Each is a JSON POST to a root-relative path.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.CaracteristicasPlanRequestVO
import com.prinevio.clientes.domain.model.EntidadDeLineaProductoVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PysUtilidadesControllerApi {

    /**
     * Sends no body even though the JSON header is set; the request carries nothing from the
     * caller.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/listapysefv")
    fun listapys():  Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/SMG/ws/planespys")
    fun planespys( @Body entidadDeLineaProductoVO: EntidadDeLineaProductoVO): Call<Any>

    /**
     * The path sits under efv/plan rather than SMG/ws, unlike the other two calls.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/efv/plan/getCaracteristicas")
    fun caracteristicasPlan( @Body idProducto : CaracteristicasPlanRequestVO): Call<Any>
}

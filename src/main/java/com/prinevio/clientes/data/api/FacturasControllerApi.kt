/*
 * Invoice calls: listing, the latest invoice, the latest invoices for every contract, download,
 * breakdown and online payment. Every path except pagoOnline's is absolute from the host root.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.FacturaEntradaEntity
import com.prinevio.clientes.domain.model.RequestFacturasDesgloseVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FacturasControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/facturas/lista")
    fun getListaFacturas(@Body data: FacturaEntradaEntity): Call<Any>

    /**
     * Sends no body, but the annotation still sets the Content-Type header.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/facturas/ultimafactura")
    fun getUltimaFactura(): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/facturas/ultimafacturaRS")
    fun getListaUltimasFacturasTodosContratosEnPS(): Call<List<Any>>

    /**
     * Uses the same FacturaEntradaEntity as getListaFacturas but targets the download endpoint.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/facturas/descarga")
    fun getDetaleFacturas(@Body data: FacturaEntradaEntity): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/facturas/desglose")
    fun getDesglose(@Body data: RequestFacturasDesgloseVO): Call<Any>

    /**
     * The body is a bare JSON array of strings, and this path is relative to the base URL.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/facturas/pagoOnline")
    fun pagoOnline(@Body data: List<String>): Call<Any>
}

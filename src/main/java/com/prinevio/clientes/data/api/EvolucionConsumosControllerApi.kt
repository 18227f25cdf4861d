/*
 * Calls for consumption history: CCH data of an invoice, file downloads, consumption per invoice
 * and a yearly invoice summary. The first two paths are relative to the base URL, and the last two
 * are absolute from the host root.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntryEvolucionConsumo
import com.prinevio.clientes.domain.model.EntryStringString
import com.prinevio.clientes.domain.model.YearEntry
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EvolucionConsumosControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("evolucionconsumo/obtenerCCHFactura")
    fun obtenerCCHFactura(@Body body: EntryStringString): Call<Any>

    /**
     * tipoFichero fills the {tipoFichero} path segment, and the raw String is sent as the body, so
     * how it is encoded depends on the configured converter.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("evolucionconsumo/descargar/{tipoFichero}")
    fun descarga(@Path("tipoFichero") tipoFichero: String, @Body body: String): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/evolucionconsumo")
    fun obtenerConsumosFacturas(@Body requestTokenVO: EntryEvolucionConsumo): Call<Any>

    /**
     * Takes a YearEntry and returns a list of untyped items.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/evolucionconsumo/obtenerResumenFacturas")
    fun obtenerResumenFacturas(@Body request: YearEntry): Call<List<Any>>
}

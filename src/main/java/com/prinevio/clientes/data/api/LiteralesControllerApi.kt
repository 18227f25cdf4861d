/*
 * Fetches text literals by value, from either the public path or the regular one, and each path
 * takes its own filter type.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadFiltroLiteralesPublicoVO
import com.prinevio.clientes.domain.model.EntidadFiltroLiteralesVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LiteralesControllerApi {
    /**
     * Returns untyped items, and the filter is EntidadFiltroLiteralesPublicoVO rather than the
     * regular filter.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/literales/public/porvalor")
    fun obtenerListaLiteralesPublicos(@Body body: EntidadFiltroLiteralesPublicoVO): Call<List<Any>>

    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/literales/porvalor")
    fun obtenerListaLiterales(@Body body: EntidadFiltroLiteralesVO): Call<List<Any>>
}

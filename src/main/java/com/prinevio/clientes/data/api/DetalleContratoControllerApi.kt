/*
 * Reads a contract's detail and updates its holder data. Both paths start with a slash, so
 * Retrofit resolves them from the host root and ignores any path in the base URL.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.DatosTitularVO
import com.prinevio.clientes.domain.model.EntDetalleContratoVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DetalleContratoControllerApi {

    /**
     * The detail comes back untyped, so the caller must interpret the returned structure itself.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/contratos/detalle/consultar")
    fun obtenerDetalleContrato(@Body body: EntDetalleContratoVO): Call<Any>

    /**
     * Actualiza la información del titular
     *
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/contratos/detalle/datosTitular/actualizar")
    fun actualizarDatosTitular(@Body body: DatosTitularVO): Call<Void>
}

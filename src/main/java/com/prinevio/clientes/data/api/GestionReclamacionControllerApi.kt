/*
 * Complaint calls: create, query, list, preload the form and submit. Create and query take
 * separate input types, and submit discards its reply.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.DatosEntradaReclamacionAltaVO
import com.prinevio.clientes.domain.model.DatosEntradaReclamacionCosnultaVO
import com.prinevio.clientes.domain.model.EntidadDeDatosReclamacion
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GestionReclamacionControllerApi {

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/reclamaciones/alta")
    fun altaReclamacion(@Body body: DatosEntradaReclamacionAltaVO): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/reclamaciones/consulta")
    fun consultarReclamacion(@Body body: DatosEntradaReclamacionCosnultaVO): Call<Any>

    /**
     * Both this call and the form preload send no body and return untyped data.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/reclamaciones/lista")
    fun obtenerReclamacion(): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/reclamaciones/precargarFormulario")
    fun precargarFormularioReclamacion(): Call<Any>

    /**
     * Takes EntidadDeDatosReclamacion, a different type from the alta body, and ignores the
     * response as Void.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/reclamaciones/envio")
    fun enviarReclamacion(@Body body: EntidadDeDatosReclamacion): Call<Void>
}

/*
 * Declares Retrofit calls for energy consumption data: comparisons, consumption series, surplus
 * figures and chart export. Each method returns an unexecuted Call, so no request is sent until
 * the caller runs execute or enqueue.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EntidadDeConsumoEnergeticoVO
import com.prinevio.clientes.domain.model.EntryStringString
import com.prinevio.clientes.domain.model.ExportarGraficoModel
import com.prinevio.clientes.domain.model.ObtenerConsumosInVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsumoEnergeticoControllerApi {

    /**
     * The second argument is sent as an HTTP header named model, not inside the JSON body;
     * obtenerConsumos and obtenerExcedentes pass the selected home the same way.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/cee/obtenerComparativa")
    fun obtenerComparativa(@Body body: EntryStringString,@Header("model") mpg: String): Call<EntidadDeConsumoEnergeticoVO>


    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/cee/obtenerConsumos")
    fun obtenerConsumos(@Body body: ObtenerConsumosInVO, @Header("model") selectedHome: String): Call<EntidadDeConsumoEnergeticoVO>

    /**
     * This is the only call in the interface without the model header, and its reply is untyped.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("/webcli/appesp/cee/obtenerConsumos/exportar")
    fun exportarGraficaConsumoEnergetico(@Body bodyExportar: ExportarGraficoModel): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST ("/webcli/appesp/cee/obtenerExcedentes")
    fun obtenerExcedentes(@Body body: ObtenerConsumosInVO, @Header("model") selectedHome: String): Call<EntidadDeConsumoEnergeticoVO>
}

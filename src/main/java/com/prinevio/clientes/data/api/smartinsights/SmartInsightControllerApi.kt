/*
 * Declares the Retrofit endpoints for smart-insight consumption data. Each method maps to a POST
 * under webcli/appesp and sends its argument as a JSON request body. Each returns an unexecuted
 * Call whose body type is Any?, so callers must execute or enqueue it and then interpret the
 * untyped result themselves. The methods share no state and need no order between calls.
 */
package com.prinevio.clientes.data.api.smartinsights

import com.prinevio.clientes.domain.model.smartinsight.CodContratoRequest
import com.prinevio.clientes.domain.model.smartinsight.EntidadInformesEntrada
import com.prinevio.clientes.domain.model.smartinsight.SmartInsightAnyoConsumoRequestVO
import com.prinevio.clientes.domain.model.smartinsight.SmartInsightEntidadGraficaRequestVO
import com.prinevio.clientes.domain.model.smartinsight.SmartInsightGrabarRequest
import com.prinevio.clientes.domain.model.smartinsight.SmartInsightGraficaElectrodomesticoRequest
import com.prinevio.clientes.domain.model.smartinsight.tendencia.request.SmartInsightSaberMasConsultaRequest
import com.prinevio.clientes.domain.model.smartinsight.tendencia.request.SmartInsightTendenciasRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.EnergyCostType

interface SmartInsightControllerApi {

    @POST("webcli/appesp/smartinsight/getSmartInsightPre")
    @Headers("Content-Type:application/json")
    fun getResultPrePerfilado(@Body datosContratoDTO: CodContratoRequest?): Call<Any?>

    @POST("webcli/appesp/onzo/availableconsumption")
    @Headers("Content-Type:application/json")
    fun getPrimerAndUltimoDiaConsumo(): Call<Any?>

    @POST("webcli/appesp/hi/onzo/availableconsumption/year")
    @Headers("Content-Type:application/json")
    fun getAnyoConsumo(@Body datosAnyo: SmartInsightAnyoConsumoRequestVO?): Call<Any?>

    /**
     * Retrofit fills the {type} segment from the type argument through its string conversion. A
     * null type is rejected with an IllegalArgumentException before anything is sent.
     */
    @POST("webcli/appesp/onzo/grafica/consumo/{type}")
    @Headers("Content-Type:application/json")
    fun getResultGraficaHistorico(
            @Path(value = "type") type: EnergyCostType?,
            @Body datosGraficaHistoricoDTO: SmartInsightEntidadGraficaRequestVO?
    ): Call<Any?>

    @POST("webcli/appesp/onzo/grafica/electrodomestico")
    @Headers("Content-Type:application/json")
    fun obtenerGraficaMesElectrodomestico(@Body datosGraficaHistoricoDTO: SmartInsightGraficaElectrodomesticoRequest?): Call<Any?>

    @POST("webcli/appesp/hi/smartinsights/onzo/obtenerperfil")
    @Headers("Content-Type:application/json")
    fun getResultObtenerPerfilado(@Body smartInsightDatosPerfilado: CodContratoRequest?): Call<Any?>

    @POST("webcli/appesp/hi/smartinsights/onzo/grabarperfil")
    @Headers("Content-Type:application/json")
    fun getResultGrabarPerfilado(@Body smartInsightGrabarDTO: SmartInsightGrabarRequest?): Call<Any?>

    @POST("webcli/appesp/onzo/informes")
    @Headers("Content-Type:application/json")
    fun getInformes(@Body datosDelInforme: EntidadInformesEntrada?): Call<Any?>

    @POST("webcli/appesp/onzo/reportarincidencia")
    @Headers("Content-Type:application/json")
    fun getResultSaberMasConsulta(@Body saberMasConsultaRequest: SmartInsightSaberMasConsultaRequest?): Call<Any?>
    @POST("webcli/appesp/onzo/tendencias")
    @Headers("Content-Type:application/json")
    fun getResultTendencias(@Body smartInsightTendenciasRequest: SmartInsightTendenciasRequest?): Call<Any?>
}

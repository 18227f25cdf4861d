/*
 * Declares the energy-monitor and solar endpoints: buildings, profile read and write, real-time
 * and installation data, savings figures, and consumption charts by period or by appliance. Each
 * is a POST with a JSON Content-Type header. Methods that take a request object send it as the
 * body, while perfilRelleno, getTiempoReal and getMiInstalacionWibeee send none. Paths with a
 * leading slash resolve from the host root, and the rest are appended to the path of the base URL.
 * Every method returns Call<Any>, so the converter decides the shape of each reply.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.mirubee.MonitorConsumoAsocCuentaRequestVO
import com.prinevio.clientes.domain.model.mirubee.MonitorConsumoGetProfileRequestVO
import com.prinevio.clientes.domain.model.mirubee.MonitorConsumoSetProfileRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarAhorroArbolesRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarAnyoConsumoRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarCuentaWibeeRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarDatosAhorroRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarEnergiaGraficaRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarGraficaConsumoRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarGraficaElectrRequestVO
import com.prinevio.clientes.domain.model.mirubee.SmartSolarMesesConsumoRequestVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SmartSolarControllerApi {

    /**
     * Sends an account-association request type to a buildings path.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/getBuildingsV2")
    fun getBuildings2( @Body entidadMCAsociarCuentaRequestVO: MonitorConsumoAsocCuentaRequestVO): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/hi/mirubee/getArboles")
    fun getArboles( @Body ahorroArbolesRequestVO: SmartSolarAhorroArbolesRequestVO): Call<Any>

    /**
     * Reads the profile with its own request type; setProfile writes it with a separate type.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/getProfile")
    fun getProfile( @Body getProfileRequestVO: MonitorConsumoGetProfileRequestVO):    Call<Any>

    /**
     * Sends no body; only the path selects what the server returns.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/perfilRelleno")
    fun perfilRelleno():    Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/hi/mirubee/cuentaWibeee")
    fun cuentaWibeee(@Body cuentaWibeeRequestVO: SmartSolarCuentaWibeeRequestVO): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/setProfile")
    fun setProfile(@Body setProfileRequestVO : MonitorConsumoSetProfileRequestVO):    Call<Any>

    /**
     * The only path under the enphase segment; every other call here uses mirubee.
     */
    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/hi/enphase/tiempoReal")
    fun getTiempoReal(): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("/webcli/appesp/hi/mirubee/getMiInstalacionWibeee")
    fun getMiInstalacionWibeee(): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/solarCost")
    fun solarCost(@Body getDatosAhorroRequestVO: SmartSolarDatosAhorroRequestVO): Call<Any>

    /**
     * The path is graficaConsumoSolar, while the request type is named for energy charts.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/graficaConsumoSolar")
    fun getGraficaEnergia(@Body graficaEnergiaRequestVO : SmartSolarEnergiaGraficaRequestVO): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/grafica/consumo")
    fun getGraficaConsumo(@Body graficaConsumoRequestVO: SmartSolarGraficaConsumoRequestVO):   Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/grafica/electrodomestico ")
    fun getGraficaConsumoElectrodomestico(@Body ahorroElectrRequestVO: SmartSolarGraficaElectrRequestVO): Call<Any>

    /**
     * The year and month availability calls share the availableconsumption prefix, and each sends
     * its own request type.
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/availableconsumption/year")
    fun getAnyoConsumo(@Body anyoConsumoRequestVO: SmartSolarAnyoConsumoRequestVO): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/hi/mirubee/availableconsumption/month")
    fun getMesesConsumo(@Body mesesConsumoRequestVO:  SmartSolarMesesConsumoRequestVO): Call<Any>

}

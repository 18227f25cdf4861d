/*
 * Smart-home device calls for create, read, update and delete, plus listing and downloading
 * Netatmo historical reports. Each call takes its own request type and returns an untyped result,
 * so callers interpret each reply themselves.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.RequestHiCreateVO
import com.prinevio.clientes.domain.model.RequestHiDeleteVO
import com.prinevio.clientes.domain.model.RequestHiNetatmoDescargaAppVO
import com.prinevio.clientes.domain.model.RequestHiNetatmoVO
import com.prinevio.clientes.domain.model.RequestHiReadVO
import com.prinevio.clientes.domain.model.RequestHiUpdateVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HogarInteligenteControllerApi {

    /**
     * Delete, read, create and update each send a distinct request VO instead of one shared device
     * type.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/deleteDevice")
    fun deleteHIDevice(@Body body: RequestHiDeleteVO): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/readDevice")
    fun readHIDevice(@Body body: RequestHiReadVO): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/createDevice")
    fun createDispositivoHIDevice(@Body body: RequestHiCreateVO): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/updateDevice")
    fun updateHIDevice(@Body body: RequestHiUpdateVO): Call<Any>

    /**
     * Listing takes RequestHiNetatmoVO, while the download call below takes
     * RequestHiNetatmoDescargaAppVO.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/netatmo/informehistoricos/listado")
    fun netatmoInformeHistoricos(@Body body: RequestHiNetatmoVO): Call<Any>


    @Headers(value = ["Content-Type:application/json"])
    @POST("webcli/appesp/hi/netatmo/informehistoricos/descarga")
    fun netatmoInformeDescarga(@Body body: RequestHiNetatmoDescargaAppVO):Call<Any>
}

package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.asistenteavanzado.AsistenteSmartAvanzadoCreateProfileVORequest
import com.prinevio.clientes.domain.model.asistenteavanzado.AsistenteSmartAvanzadoGetProfileVORequest
import com.prinevio.clientes.domain.model.asistenteavanzado.AsistenteSmartAvanzadoSavingsAndConsumptionVORequest
import com.prinevio.clientes.domain.model.asistenteavanzado.AsistenteSmartAvanzadoUpdateProfileVORequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Asistente Smart Avanzado Controller API
 *
 * Servicios implementados que podemos consumir a través del API
 */
interface AsistenteSmartAvanzadoControllerApi {

    /**
     * Función a ejecutar por el servicio para crear el perfil
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/asistenteSmartAvanzado/profile/create")
    fun createProfile(
        @Body body: AsistenteSmartAvanzadoCreateProfileVORequest
    ): Call<Any>

    /**
     * Función a ejecutar por el servicio para obtener las opciones disponibles para un perfil de consumidor
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/asistenteSmartAvanzado/getOptionsList")
    fun getOptionsList(): Call<Any>

    /**
     * Función a ejecutar por el servicio para obtener el perfil del usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/asistenteSmartAvanzado/profile/get")
    fun getProfile(
        @Body body: AsistenteSmartAvanzadoGetProfileVORequest
    ): Call<Any>

    /**
     * Función a ejecutar por el servicio para obtener el consumo y ahorro estimado para un perfil de usuario
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/asistenteSmartAvanzado/getSavingsAndConsumption")
    fun getSavingsAndConsumption(
        @Body body: AsistenteSmartAvanzadoSavingsAndConsumptionVORequest
    ): Call<Any>

    /**
     * Función a ejecutar por el servicio para actualizar el perfil
     */
    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/asistenteSmartAvanzado/profile/update")
    fun updateProfile(
        @Body body: AsistenteSmartAvanzadoUpdateProfileVORequest
    ): Call<Any>
}
